/*
 * Holds a courier position as a latitude and longitude pair, copied from a server point.
 */
package ru.mibetec.model.order.local

import orderresponses.CourierPreviousPointsResponse

/** One earlier position of the courier, drawn on the order's map. */
data class CourierPoint(val latitude: Double, val longitude: Double) {
    constructor(dto: CourierPreviousPointsResponse.Point) : this(dto.latitude, dto.longitude)
}
