/*
 * Shows the final survey screen with a title, an action button and a two-column grid of available
 * services supplied by the presenter. A finish click lets the presenter report the result, which
 * this fragment hands to the calling activity before finishing it. Back presses and image taps
 * both go to the presenter's back handler.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import moxy.ktx.moxyPresenter
import order.form.OrderFormParams
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.GridSpacingItemDecoration
import ru.mibetec.base.utils.viewBinding
import ui.binding.OnboardingOutroFragmentBinding

class OnboardingOutroFragment : BaseMoxyFragment<OnboardingOutroPresenter>(), OnboardingOutroView {

    companion object {
        fun newInstance() = OnboardingOutroFragment().apply {
            arguments = Bundle()
        }
    }

    override val presenter by moxyPresenter { presenterProvider.get() }

    val binding by viewBinding(OnboardingOutroFragmentBinding::inflate)

    /**
     * Assigned in onViewCreated; calling setAvailableDeliveryTypes before that throws
     * UninitializedPropertyAccessException because the lateinit is not yet set.
     */
    private lateinit var adapter: OnboardingOutroAdapter

    override fun createPresenter(): OnboardingOutroPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OnboardingOutroAdapter()
        // The grid has two columns with 8 dp spacing, and OnboardingOutroItemViewHolder sizes its
        // cells from the same two-column, 8 dp layout.
        binding.listView.addItemDecoration(GridSpacingItemDecoration(DisplayUtils.dpToPx(this, 8), 2))
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.listView.adapter = adapter
        binding.actionButton.setOnClickListener {
            presenter.onFinishClicked()
        }
        binding.imageView.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setActionButtonText(text: String) {
        binding.actionButton.text = text
    }

    /**
     * The userType extra carries the coordinator's getTitle value. If the fragment is detached,
     * activity is null and neither the result nor finish happens.
     */
    override fun onOnBoardingSurveyFinished(userType: String?) {
        val intent = Intent()
        intent.putExtra("userType", userType)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun setAvailableDeliveryTypes(items: List<OrderFormParams>) {
        adapter.setItems(items)
    }

    override fun onBackPressed() = true.also { presenter.onBackPressed() }
}
