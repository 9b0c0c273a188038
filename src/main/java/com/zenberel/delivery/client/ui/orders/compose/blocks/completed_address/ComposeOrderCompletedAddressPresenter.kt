/*
 * Presenter for the completed-address block: it turns the block's fixed address into a one-field
 * view model and passes that address to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderCompletedAddressPresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.CompletedAddress
) : MvpComposeOrderBlockPresenter<CompletedAddressView, CompletedAddressViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): CompletedAddressViewModel {
        // Settings, data and calculation are ignored, so the shown address follows only the block
        // given at construction, not later changes to the form.
        return CompletedAddressViewModel(block.address)
    }

    override fun bindViewModel(viewModel: CompletedAddressViewModel) {
        viewState.setAddress(viewModel.address)
    }
}
