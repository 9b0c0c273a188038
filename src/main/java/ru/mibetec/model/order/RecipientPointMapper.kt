/*
 * Converts a server page into local recipient points by joining each point to its order and
 * courier from the same page, with one output per input point in the same order.
 */
package ru.mibetec.model.order

import orderresponses.RecipientPointsPage
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

fun RecipientPointsPage.toLocalRecipientPoints(): List<RecipientPoint> {
    return recipientPoints.map { recipientPoint ->
        val order = orders.first { it.orderId == recipientPoint.orderId }
        val courier = order.courierId?.toLong()?.let { courierId ->
            couriers.firstOrNull { it.id == courierId }?.let { Courier(it) }
        }

        RecipientPoint(
            dto = recipientPoint,
            orderStatus = Order.Status.fromId(order.status),
            orderName = order.orderName ?: "",
            regionId = order.regionId,
            courier = courier
        )
    }
}
