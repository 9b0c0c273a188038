/*
 * Describes the Firebase-only event "orderDetails_active_map_tapped". A null orderSource leaves
 * order_source out of the parameters, and formType is sent as a converted enum name.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class ActiveMapTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("form_type") val formType: OrderFormEvents.FormType
) : Event(
    "orderDetails_active_map_tapped", systems = listOf(AnalyticsSystemType.FIREBASE)
)
