/*
 * Supplies the subtitle fragment with its text, which comes only from the block the presenter was
 * built with.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderSubtitlePresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.Subtitle,
) : MvpComposeOrderBlockPresenter<ComposeOrderSubtitleView, ComposeOrderSubtitleViewModel>(
    form,
) {
    // — Logic —

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ) = ComposeOrderSubtitleViewModel(
        text = block.text,
    )

    /**
     * createViewModel ignores settings, form data and calculation, so the text stays the same
     * whatever the form holds. This only forwards that text to the view.
     */
    override fun bindViewModel(viewModel: ComposeOrderSubtitleViewModel) {
        viewState.showText(text = viewModel.text)
    }
}
