/*
 * Drives the payment-address block. createViewModel builds the display model from the form data
 * through ComposeOrderPaymentAddressViewModel.fromData. bindViewModel hands that model to the view
 * state, and selectAddress writes the user's choice back into the shared form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

class ComposeOrderPaymentAddressPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider
) :
    MvpComposeOrderBlockPresenter<PaymentAddressView, ComposeOrderPaymentAddressViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        totals: ComposeOrderCalculation?
    ): ComposeOrderPaymentAddressViewModel {
        return ComposeOrderPaymentAddressViewModel.fromData(data, totals, strings)
    }

    fun selectAddress(addressIndex: Int) {
        // addressIndex is the widget index carried by the tapped item. Every call passes true as
        // the second argument.
        form.setSelectedAddress(addressIndex, true)
    }

    override fun bindViewModel(viewModel: ComposeOrderPaymentAddressViewModel) {
        viewState.displayViewModel(viewModel)
    }
}
