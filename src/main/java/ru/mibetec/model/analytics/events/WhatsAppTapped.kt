/*
 * Order details event for tapping the WhatsApp button on an active order, identifying the order
 * and its courier.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * As a data class, equality covers all four fields; only orderSource may be null, and FIREBASE is
 * the sole system.
 */
data class WhatsAppTapped(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_source")
    val orderSource: String?,
    @AnalyticsParam("courier_id")
    val courierId: String,
    @AnalyticsParam("form_type")
    val formType: FormType
) : Event(
    name = "orderDetails_active_whatsApp_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
