/*
 * Turns on SMS notifications for an order by loading its form in edit mode, setting one flag and
 * submitting the form.
 */
package ru.mibetec.model.brivavan

import io.reactivex.Completable
import ru.mibetec.client.model.white_label.SmsNotificationManager
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order

class OrderSmsNotificationManager(private val composeOrderProvider: ComposeOrderRepository) : SmsNotificationManager {
    override fun enableSmsForOrder(orderId: Long): Completable {
        return composeOrderProvider.createOrderForm(ComposeOrderOrigin.EDIT, Order.OrderId(orderId))
            .flatMapCompletable { form ->
                form.setSmsNotification(true)
                // The submit must run after the flag is set. Its emitted value is dropped, so only
                // completion or an error reaches the caller.
                form.submit()
                    .ignoreElement()
            }
    }
}
