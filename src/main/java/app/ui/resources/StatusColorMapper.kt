/*
 * Maps every order status to one of three colour IDs; for example, PLANNED gives colorPending and
 * DELAYED gives colorFinished. With no else branch, a new Order.Status constant must join a group
 * before this compiles.
 */
package app.ui.resources

import app.res.ColorIds
import ru.mibetec.model.order.local.Order

/** The colour of an order's status badge in the lists: pending, under way, or over. */
object StatusColorMapper {
    fun colorFor(status: Order.Status): Int = when (status) {
        Order.Status.AVAILABLE, Order.Status.NEW, Order.Status.PLANNED, Order.Status.SUSPENDED_ORDER_PLANNED -> ColorIds.colorPending
        Order.Status.COURIER_IS_ON_HIS_WAY, Order.Status.ACTIVE, Order.Status.REACTIVATED -> ColorIds.colorActive
        Order.Status.CANCELED, Order.Status.DELAYED, Order.Status.COMPLETED -> ColorIds.colorFinished
    }
}
