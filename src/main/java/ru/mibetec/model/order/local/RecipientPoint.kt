/*
 * Builds a local recipient-point model from a DTO plus order name, region, status and courier
 * supplied by the caller. It then derives the order status it exposes from the point's progress
 * flags. The raw status is kept private and is read only through the orderStatus getter.
 */
package ru.mibetec.model.order.local

import delivery.dto.RecipientPointDto
import org.joda.time.DateTime

data class RecipientPoint(
    val id: PointId,
    val orderId: Order.OrderId,
    val orderName: String,
    val regionId: Long,
    val addressString: String?,
    val requiredTimeStart: DateTime,
    val requiredTimeEnd: DateTime,
    val isExecutionStarted: Boolean,
    val isVisited: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val isDoorToDoor: Boolean,
    val trackingUrl: String?,
    val visitedDateTime: DateTime?,
    val isContactlessDelivery: Boolean,
    val courier: Courier?,
    private val orderStatusRaw: Order.Status,
) {
    @JvmInline
    value class PointId(val value: Long) {
        override fun toString(): String = value.toString()
    }

    /**
     * The required start and finish strings must parse with DateTime.parse, or construction
     * throws. The visited time is parsed only when the DTO has one.
     */
    constructor(
        dto: RecipientPointDto,
        orderStatus: Order.Status,
        orderName: String,
        regionId: Long,
        courier: Courier?
    ) : this(
        id = PointId(dto.pointId),
        orderId = Order.OrderId(dto.orderId),
        orderName = orderName,
        regionId = regionId,
        addressString = dto.address,
        requiredTimeStart = DateTime.parse(dto.requiredStartDatetime),
        requiredTimeEnd = DateTime.parse(dto.requiredFinishDatetime),
        isExecutionStarted = dto.isExecutionStarted,
        isVisited = dto.isPointVisited,
        latitude = dto.latitude,
        longitude = dto.longitude,
        isDoorToDoor = dto.isDoorToDoor,
        trackingUrl = dto.pointTrackingUrl,
        visitedDateTime = dto.visitedDatetime?.let { DateTime.parse(it) },
        isContactlessDelivery = dto.isContactlessDelivery,
        courier = courier,
        orderStatusRaw = orderStatus
    )

    val orderStatus: Order.Status
        get() {
            val status = orderStatusRaw
            // Checks run in priority order. A raw COMPLETED or CANCELED status is kept. Otherwise
            // a visited point reads COMPLETED, a started one ACTIVE and one with a courier
            // PLANNED, and anything else falls back to the raw status. For example, a raw status
            // that is neither terminal, with isVisited false, isExecutionStarted true and a
            // courier set, gives ACTIVE.
            return when {
                status == Order.Status.COMPLETED || status == Order.Status.CANCELED -> status
                isVisited -> Order.Status.COMPLETED
                isExecutionStarted -> Order.Status.ACTIVE
                courier != null -> Order.Status.PLANNED
                else -> status
            }
        }
}
