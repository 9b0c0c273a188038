/*
 * Describes the Firebase-only event "orderDetails_active_callCourier_tapped". It carries the order
 * and courier ids, the form type, and an order source that is left out when null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class CallCourierTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("courier_id") val courierId: String,
    @AnalyticsParam("form_type") val formType: OrderFormEvents.FormType
) : Event(
    "orderDetails_active_callCourier_tapped", systems = listOf(AnalyticsSystemType.FIREBASE)
)
