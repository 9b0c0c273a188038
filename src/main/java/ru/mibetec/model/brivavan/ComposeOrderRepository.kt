/*
 * Defines how order forms are prepared, built and saved as Rx operations. The order id is
 * nullable, so any of these calls can run without one.
 */
package ru.mibetec.model.brivavan

import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order

interface ComposeOrderRepository {

    fun prepareOrderForm(
        origin: ComposeOrderOrigin,
        orderId: Order.OrderId?
    ): Completable

    fun saveOrderForm(form: ComposeOrderForm): Completable

    fun createOrderForm(
        origin: ComposeOrderOrigin,
        orderId: Order.OrderId?
    ): Single<ComposeOrderForm>

    /**
     * Wraps a raw id in Order.OrderId before delegating. A null id stays null, so prepareOrderForm
     * receives no order id.
     */
    fun prepareOrderFormById(
        origin: ComposeOrderOrigin,
        id: Long?
    ): Completable = prepareOrderForm(origin, id?.let { Order.OrderId(it) })
}
