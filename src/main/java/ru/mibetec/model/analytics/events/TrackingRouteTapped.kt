/*
 * Order details event for tapping the tracking route of an active order.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * As a data class, two instances with equal orderId and orderSource compare equal; orderSource may
 * be null.
 */
data class TrackingRouteTapped(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_source")
    val orderSource: String?
) : Event(
    name = "orderDetails_active_trackingRoute_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
