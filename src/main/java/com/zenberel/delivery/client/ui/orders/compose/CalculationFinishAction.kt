/*
 * Decrements the presenter's pending-calculation counter, which CalculationStartAction increments;
 * once it reaches zero, re-renders the blocks and applies the current calculation's payment
 * details, or null when there is no calculation.
 */
package com.zenberel.delivery.client.ui.orders.compose

internal class CalculationFinishAction(
    private val presenter: ComposeOrderRootPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.calculationRequestCount--

        // Only the last pending calculation updates the form.
        if (presenter.calculationRequestCount == 0) {
            presenter.renderBlocks()

            val calculation = presenter.form.currentCalculation
            if (calculation != null) {
                presenter.applyCalculationPayment(calculation.paymentDetails)
            } else {
                presenter.applyCalculationPayment(paymentDetails = null)
            }
        }
    }
}
