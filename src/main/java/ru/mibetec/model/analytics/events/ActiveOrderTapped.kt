/*
 * Defines the Firebase-only orderList_activeOrder_tapped event, and each annotated property
 * supplies one parameter under its key.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * As a data class, its equality compares only these three constructor properties, and orderSource
 * may be null.
 */
data class ActiveOrderTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("form_type") val formType: OrderFormEvents.FormType
) : Event(
    name = "orderList_activeOrder_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
