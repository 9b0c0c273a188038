/*
 * Counts one more pending calculation on the presenter and shows the price block as loading,
 * keeping its current expanded setting.
 */
package com.zenberel.delivery.client.ui.orders.compose

internal class CalculationStartAction(
    private val presenter: ComposeOrderRootPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.calculationRequestCount++
        presenter.viewState.displayPrice(
            viewModel = ComposeOrderPriceViewModel(isLoading = true),
            expanded = presenter.form.viewOptions.isPriceExpanded,
        )
    }
}
