/*
 * Builds the ordered list of map markers for an order: one numbered marker per delivery address,
 * the courier's route points slotted in just before the first unvisited address, and finally a
 * marker for the courier's current position. Route points are used only for an undelivered order
 * with a non-empty point list, and they are inserted at most once; if every address is visited
 * they are left out. With a null order the result is empty.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import com.google.android.gms.maps.model.LatLng
import app.res.DrawableIds
import app.res.StringIds
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.Address

class MarkerItemsBuilder {
    fun buildMarkerItems(order: Order?, courierPoints: List<CourierPoint>?): MutableList<MarkerViewItem> {
        val items = mutableListOf<MarkerViewItem>()

        // Создаем список адресов заказа для отображения
        val addresses = mutableListOf<Address>()
        order?.addresses?.let {
            addresses.addAll(it)
        }

        // Создаем список точек маршрута курьера для отображения
        val points = mutableListOf<CourierPoint>()
        if (order != null && order.isUndelivered && !courierPoints.isNullOrEmpty()) {
            points.addAll(courierPoints)
        }

        // Создаем маркеры на точках маршрута, если заказ в работе, точки маршрута и плановые адреса
        var pointsAdded = false
        // Example: addresses A (visited), B and C with route points p1 and p2 give A1, p1, p2, B2,
        // C3; the number is the address's position in the order and does not count route points.
        addresses.forEachIndexed() { i, address ->

            // Рисуем маршрут курьера, если есть
            if (!address.isVisited && points.isNotEmpty() && !pointsAdded) {
                // Когда попадем на первый непосещенный адрес, то нарисуем точки маршрута
                for (point in points.indices) {
                    val markerItem = MarkerViewItem(
                        LatLng(points[point].latitude, points[point].longitude),
                        StringIds.sideAddressImageId,
                        DrawableIds.marker_dot,
                        24,
                        24,
                        MarkerViewItem.Type.SIDE_ADDRESS
                    )

                    // Dot markers get their subtitle from this string resource, because their
                    // subtitleText is never set.
                    markerItem.titleImageId = StringIds.sideAddressTitleImageId
                    items.add(markerItem)
                }
                pointsAdded = true
            }

            // The !! operators require every address to carry coordinates; a null latitude or
            // longitude throws NullPointerException and aborts the whole build.
            items.add(
                MarkerViewItem(
                    LatLng(address.latitude!!, address.longitude!!),
                    StringIds.orderAddressImageId,
                    if (address.isVisited) {
                        DrawableIds.marker_visited_address
                    } else {
                        DrawableIds.marker_unvisited_address
                    },
                    50,
                    32,
                    if (address.isVisited) {
                        MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                    } else {
                        MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
                    }
                ).also { markerViewItem ->
                    // Собираем надпись на маркере
                    markerViewItem.titleText = (i + 1).toString()
                    markerViewItem.subtitleText = address.addressString
                }
            )
        }

        // Создаем маркер курьера
        order?.courier?.let { courier ->
            if (courier.latitude != null && courier.longitude != null && courier.latitude != 0.0 && courier.longitude != 0.0)
            // Zero coordinates are treated like missing ones, so a courier at exactly 0.0 latitude
            // or longitude gets no marker; the unbraced if guards only this add.
            items.add(
                MarkerViewItem(
                    LatLng(courier.latitude!!, courier.longitude!!),
                    StringIds.courierImageId,
                    DrawableIds.marker_courier,
                    null,
                    null,
                    MarkerViewItem.Type.COURIER
                ).also { markerViewItem ->
                    markerViewItem.subtitleText = courier.name
                }
            )
        }

        // When the courier marker is present, it is always the last item in the list.
        return items
    }
}
