/*
 * Maps an order status to its label text and its colour resource. Both `when` blocks are
 * expressions over the enum with no `else`, so adding an `Order.Status` value stops compilation
 * until the new value gets both a colour and a text.
 */
package com.zenberel.delivery.client.ui.orders.utils

import com.zenberel.delivery.client.R
import ru.mibetec.model.order.local.Order
import strings.StringProvider

/**
 * The status line of the order details screens: its text and colour. A completed order shows the
 * date [completedDate] gives.
 */
fun orderStatusLabel(strings: StringProvider, status: Order.Status, completedDate: () -> String): Pair<String, Int> {
    // Colours group the statuses more coarsely than texts do. For example, DELAYED shares the
    // pending colour with NEW but has its own text.
    val color = when (status) {
        Order.Status.CANCELED,
        Order.Status.COMPLETED -> R.color.order_status_finished
        Order.Status.ACTIVE,
        Order.Status.COURIER_IS_ON_HIS_WAY -> R.color.order_status_active
        Order.Status.AVAILABLE,
        Order.Status.DELAYED,
        Order.Status.NEW,
        Order.Status.PLANNED,
        Order.Status.REACTIVATED,
        Order.Status.SUSPENDED_ORDER_PLANNED -> R.color.order_status_pending
    }
    val text = when (status) {
        Order.Status.AVAILABLE -> strings.getString(R.string.client_order_status_available)
        Order.Status.REACTIVATED,
        Order.Status.NEW -> strings.getString(R.string.client_order_status_new)
        Order.Status.SUSPENDED_ORDER_PLANNED,
        Order.Status.PLANNED -> strings.getString(R.string.client_order_status_planned)
        Order.Status.ACTIVE -> strings.getString(R.string.client_order_status_active)
        Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(R.string.client_courier_on_his_way)
        Order.Status.DELAYED -> strings.getString(R.string.client_order_status_delayed)
        // `completedDate` is invoked only in this branch, so other statuses never compute a date.
        // Its result fills the `date` placeholder.
        Order.Status.COMPLETED -> strings.getFormattedNamed(
            R.string.client_order_status_completed_date_format,
            mapOf("date" to completedDate())
        )
        Order.Status.CANCELED -> strings.getString(R.string.client_order_status_canceled)
    }
    // The pair holds the text first and the colour resource id second.
    return text to color
}
