/*
 * Stores the loaded order's status in the presenter's order form state under the current form's
 * id; OrderLoadErrorCallback stores null instead.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.order.local.Order

internal class OrderLoadedCallback(
    private val presenter: ComposeOrderRootPresenter
) : (Order) -> Unit {
    override fun invoke(order: Order) {
        val formInfo = presenter.form.formInfo

        presenter.form.orderFormState.updateStatus(
            formId = formInfo.id,
            updatedOrderStatus = order.status,
        )
    }
}
