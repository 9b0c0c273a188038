/*
 * Maps an orders response into a list of local Order objects.
 */
package ru.mibetec.model.order

import orderresponses.OrdersResponse
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order

/**
 * A null courierId or an id absent from couriers gives a null courier, and orders without a
 * current address are dropped.
 */
fun OrdersResponse.toActiveOrders(): List<Order> =
    orders.map { orderDto ->
        Order(
            dto = orderDto,
            courier = orderDto.courierId?.let { courierId ->
                couriers.firstOrNull { it.id == courierId }?.let { Courier(it) }
            }
        )
    }.filter { it.hasCurrentAddress }
