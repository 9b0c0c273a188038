/*
 * Builds a view model that holds only the title block's text and hands it to the view. The
 * settings, data and calculation arguments are ignored, so the title never changes with the form's
 * state or recalculations.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderTitlePresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.Title
) : MvpComposeOrderBlockPresenter<TitleView, ComposeOrderTitleViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderTitleViewModel {
        return ComposeOrderTitleViewModel(block.text)
    }

    override fun bindViewModel(viewModel: ComposeOrderTitleViewModel) {
        // Going through Moxy's viewState means the title is replayed when a view is reattached.
        viewState.showTitle(viewModel.text)
    }
}
