/*
 * Connects the client phone view to the shared ComposeOrderForm. The base class calls
 * createViewModel with the settings, data and calculation, then hands the result to bindViewModel,
 * which pushes its values to the view. User edits flow back through updateClientPhone into the
 * form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderClientPhonePresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider
) : MvpComposeOrderBlockPresenter<ClientPhoneView, ComposeOrderClientPhoneViewModel>(
    form
) {
    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderClientPhoneViewModel {
        // Settings are not needed here; only data, calculation and strings shape this block.
        return ComposeOrderClientPhoneViewModel(data, calculation, strings)
    }

    override fun bindViewModel(viewModel: ComposeOrderClientPhoneViewModel) {
        // Each call sends the phone text, error and hint in full, so the view holds no leftover
        // values.
        viewState.showClientPhone(viewModel.clientPhone)
        viewState.showClientPhoneError(viewModel.clientPhoneError)
        viewState.setPhoneHint(viewModel.clientPhoneHint)
    }

    fun updateClientPhone(clientPhone: String) {
        // This only changes the form and does not touch the view directly.
        form.changeClientPhone(clientPhone)
    }
}
