/*
 * Logs a failed order lookup for the form-opening event, then records a null order status under
 * the id of the presenter's current form.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.logging.logError

internal class OrderLoadErrorCallback(
    private val presenter: ComposeOrderRootPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logError(error) { "Failed to get order for form opening event" }

        val formInfo = presenter.form.formInfo

        presenter.form.orderFormState.updateStatus(
            formId = formInfo.id,
            updatedOrderStatus = null,
        )
    }
}
