/*
 * Presenter for the cargo-dimensions block. It turns order data and the latest calculation into a
 * view model, pushes that view model's three fields to the view, and writes user edits back into
 * the order form. Settings are received but play no part in this view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

class ComposeOrderCargoDimensionsPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
) : MvpComposeOrderBlockPresenter<CargoDimensionsView, ComposeOrderCargoDimensionsViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderCargoDimensionsViewModel =
        ComposeOrderCargoDimensionsViewModel(data, calculation, strings)

    /**
     * Sets the hint, the text and the error on every bind, so a null error also clears any error
     * shown before.
     */
    override fun bindViewModel(viewModel: ComposeOrderCargoDimensionsViewModel) {
        viewState.setCargoDimensionsHint(viewModel.cargoDimensionsHint)
        viewState.showCargoDimensions(viewModel.cargoDimensions)
        viewState.showCargoDimensionsError(viewModel.cargoDimensionsError)
    }

    // Events

    fun onDimensionsChanged(cargoDimensions: String) {
        form.changeCargoDescription(cargoDimensions)
    }
}
