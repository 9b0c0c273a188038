/*
 * A static order-form block that shows a badge, a title and a subtitle taken from its
 * ComposeOrderBlock.FormTypeUnavailable, filled in directly from that block once the view exists.
 * The badge text is wrapped in a rounded-background span whose factory is built in onCreate, so
 * setBadge works only after onCreate has run.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import app.ui.binding.ThreeTextsBinding
import javax.inject.Inject
import javax.inject.Provider
import app.res.ColorIds
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory
import ru.mibetec.base.utils.viewBinding

class ComposeOrderFormTypeUnavailableFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.FormTypeUnavailable>(),
    ComposeOrderFormTypeUnavailableView {

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderFormTypeUnavailablePresenter>

    /**
     * Assigned in onCreate; calling setBadge before that throws, because the lateinit property is
     * still uninitialised.
     */
    private lateinit var roundedBackgroundTransformer: RoundedBackgroundSpanFactory

    private val binding by viewBinding(ThreeTextsBinding::inflate)

    /**
     * Formats the text through the span factory and puts it in titleText; the title itself goes to
     * valueText.
     */
    override fun setBadge(text: String) {
        val spannedText = SpannableStringBuilder()
        spannedText.append(roundedBackgroundTransformer.format(text))
        binding.titleText.text = spannedText
    }

    override fun setTitle(text: String) {
        binding.valueText.text = text
    }

    override fun setSubtitle(text: String) {
        // Turns the two-character sequence backslash-n into a real line break, so "Line1\nLine2"
        // as received becomes two lines.
        binding.subtitleText.text = text.replace("\\n", "\n")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Corner radius and paddings are given in dp; the colour comes from the badgeBackground
        // id.
        roundedBackgroundTransformer = RoundedBackgroundSpanFactory(
            requireContext(),
            ColorIds.badgeBackground,
            null,
            cornerRadiusDp = 4,
            paddingStartDp = 4,
            paddingTopDp = 6,
            paddingEndDp = 4,
            paddingBottomDp = 6,
        )
    }

    /**
     * The binding delegate inflates the layout itself, so the inflater and container passed in are
     * not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * Fills the views from the block's fields here, after onCreate, so the badge factory already
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(block.title)
        setSubtitle(block.subtitle)
        setBadge(block.badge)
    }

    companion object {

        /**
         * Создать новый инстанс фрагмента.
         */
        fun newInstance(block: ComposeOrderBlock.FormTypeUnavailable) = ComposeOrderFormTypeUnavailableFragment().apply {
            // The block is stored in the fragment arguments, so the fragment can rebuild it when
            // it is recreated.
            arguments = ComposeOrderBlockFragment.createArguments(block)
        }
    }
}
