/*
 * Describes the Firebase-only event "orderDetails_active_opened". It carries the order id, an
 * order source that is left out when null, and the form type as a converted enum name.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class ActiveOpened(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("form_type") val formType: OrderFormEvents.FormType
) : Event(
    "orderDetails_active_opened", systems = listOf(AnalyticsSystemType.FIREBASE)
)
