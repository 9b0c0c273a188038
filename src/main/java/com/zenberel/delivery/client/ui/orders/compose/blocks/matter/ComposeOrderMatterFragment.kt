/*
 * Renders the order's matter block: a text input, a hint, an HTML error line with clickable links
 * and a horizontal row of tappable suggestion chips. Every user action is forwarded to
 * ComposeOrderMatterPresenter, which writes to the shared order form and pushes state back through
 * the ComposeOrderMatterView methods. The presenter is created lazily from presenterProvider, so
 * the provider must be injected before the presenter is first needed. newInstance packs the block
 * into the fragment arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ComposeOrderMatterFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import androidx.core.text.HtmlCompat
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.res.LayoutIds
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ComposeOrderMatterFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Matter>(), ComposeOrderMatterView {
    /**
     * Assigned from outside; reading it before assignment throws
     * UninitializedPropertyAccessException, so it has to be set before the moxy delegate first
     * builds the presenter.
     */
    lateinit var presenterProvider: Provider<ComposeOrderMatterPresenter>

    private val presenter: ComposeOrderMatterPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The delegate inflates the layout itself, which is why onCreateView ignores its inflater and
     * container.
     */
    private val binding by viewBinding(ComposeOrderMatterFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requesting the done action with a plain text raw input type asks the keyboard for a done
        // key instead of an enter key.
        binding.matterInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.matterInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Each edit is sent to the presenter, which stores it in the form as the comment.
        binding.matterInput.onTextChangedByUser = { matter -> presenter.onMatterChanged(matter) }
        binding.matterInput.onTextInputComplete = { presenter.onMatterInputComplete() }
        binding.matterInput.tag = "matter"
    }

    override fun showMatterError(error: CharSequence?) {
        // Null and empty both hide the view; a non-empty error is parsed as HTML in legacy mode
        // (flag 0) so it can carry links, and a tapped link goes to the presenter and ends in
        // openExternalUrl.
        if (!error.isNullOrEmpty()) {
            binding.errorView.setTextOrHide(
                HtmlCompat.fromHtml(
                    error.toString(),
                    0
                )
            )
            binding.errorView.setLinkClickListener { presenter.onErrorLinkClick(it) }
        } else {
            binding.errorView.visibility = View.GONE
        }
    }

    override fun setMatterHint(text: String) {
        binding.hintLayout.hint = text
    }

    override fun displayMatter(matter: CharSequence) {
        binding.matterInput.setPlainText(matter)
    }

    override fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // If no installed app can view the URL, startActivity throws ActivityNotFoundException.
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun displaySuggestions(suggestions: List<String>) {
        // Cleared first so that a repeated call replaces the chips instead of appending a second
        // set.
        binding.suggestionContainerLinearLayout.removeAllViews()
        suggestions.forEachIndexed { position, suggestion ->
            val view: TextView = createSuggestionView(
                suggestion,
                requireContext(),
                binding.suggestionContainerLinearLayout,
                position
            )

            // Only the first chip gets new params, 16dp start and 8dp end, indenting the row from
            // the edge; the rest keep the params inflated from the item layout.
            if (position == 0) {
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        DisplayUtils.dpToPx(requireContext(), 16),
                        0,
                        DisplayUtils.dpToPx(requireContext(), 8),
                        0
                    )
                }
            }
            binding.suggestionContainerLinearLayout.addView(view)
        }
    }

    /**
     * Inflates one chip against parent without attaching it, so it gets the container's layout
     * params; position is captured for the click's analytics index.
     */
    private fun createSuggestionView(
        suggestion: String,
        context: Context,
        parent: ViewGroup,
        position: Int
    ): TextView {
        val view: TextView = LayoutInflater.from(context)
            .inflate(LayoutIds.suggestionItem, parent, false) as TextView
        view.text = suggestion
        view.setOnClickListener {
            presenter.onSuggestionSelected(position, suggestion)

            // Only a chip clipped by the scroll view is scrolled; its bounds are read now and the
            // scroll is posted to the main looper so it runs after the current click handling.
            if (!view.isFullyVisible()) {
                val viewLeft = view.left
                val viewRight = view.right
                // Holds the scroll view's width: with left 300, right 500 and width 400 the target
                // x is (300 + 500 - 400) / 2 = 200, which puts the chip's center at 400 in the
                // middle of the viewport.
                val scrollViewLeft = binding.scrollView.width
                Handler(Looper.getMainLooper()).post { // Centers the tapped suggestion in the scroll view
                    binding.scrollView.smoothScrollTo((viewLeft + viewRight - scrollViewLeft) / 2, 0)
                }
            }
        }

        return view
    }

    /**
     * getGlobalVisibleRect returns false when nothing is on screen, and a clipped view yields a
     * smaller rect, so matching width and height means the view is fully shown.
     */
    private fun View.isFullyVisible(): Boolean {
        val rect = Rect()
        return getGlobalVisibleRect(rect) && height == rect.height() && width == rect.width()
    }

    companion object {
        /**
         * The block goes into the arguments via createArguments, so it survives fragment
         * recreation.
         */
        fun newInstance(block: ComposeOrderBlock.Matter): ComposeOrderMatterFragment {
            val fragment = ComposeOrderMatterFragment()
            fragment.arguments = createArguments(block)
            return fragment
        }
    }
}
