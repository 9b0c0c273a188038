/*
 * Defines the Firebase-only orderList_quickAction_selected event, with the order id, status,
 * source and chosen action as strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * As a data class, its equality covers these four properties, and a null orderSource is allowed.
 */
data class QuickActionSelected(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_status") val status: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("action") val action: String
) : Event(
    name = "orderList_quickAction_selected",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
