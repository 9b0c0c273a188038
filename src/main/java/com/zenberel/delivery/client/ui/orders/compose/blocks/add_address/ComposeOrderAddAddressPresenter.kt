/*
 * Presenter for the add-address row: on first attach it gives the view a localized label, and on a
 * tap it logs analytics and asks the shared form to add an address. It keeps no state of its own
 * and binds no view model data.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import app.res.StringIds
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderAddAddressPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider
) : MvpComposeOrderBlockPresenter<ComposeOrderAddAddressView, ComposeOrderAddAddressViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ) = ComposeOrderAddAddressViewModel

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAddressText(strings.getString(StringIds.addAddress))
    }

    fun addAddress() {
        // This reads the count before form.addAddress() changes it, so with two addresses the
        // index 1 is logged, and with none it is -1.
        form.analytics.trackTimeSlot(form.currentState.addresses.size - 1)
        form.addAddress()
    }

    override fun bindViewModel(viewModel: ComposeOrderAddAddressViewModel) {
        // No-op
    }
}
