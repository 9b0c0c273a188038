package ru.mibetec.model.order

import responses.OrdersResponseDto
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order

/**
 * A courier is attached only when the order names one and a courier with that userId is in the
 * same response; orders without a current address are dropped.
 */
fun OrdersResponseDto.toActiveOrders(): List<Order> =
    orders.map { orderDto ->
        Order(
            order = orderDto,
            courier = orderDto.courierId?.let { courierId ->
                couriers.firstOrNull { it.userId == courierId }?.let { Courier(it) }
            }
        )
    }.filter { it.hasCurrentAddress() }
