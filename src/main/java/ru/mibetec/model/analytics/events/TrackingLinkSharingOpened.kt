/*
 * Describes the Firebase-only event "orderDetails_trackingLink_sharing_opened". pointIndex stays
 * an Int and reaches the bundle through putInt, and a null orderSource drops order_source.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class TrackingLinkSharingOpened(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_status") val orderStatus: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("point_id") val pointId: String,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event(
    "orderDetails_trackingLink_sharing_opened", systems = listOf(AnalyticsSystemType.FIREBASE),

)
