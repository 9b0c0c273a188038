/*
 * Order form event raised when a second address is entered, carrying order status, form type,
 * region, surge and fee values, transport, payment type and the address coordinates. It is the
 * only event in these files whose systems list names three targets, FIREBASE, FACEBOOK and CHAT.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Five fields, context through isPriceSurgeEnabled, are required; the seven nullable ones from
 * clientSurgeCorrectionPart to addressLongitude have no defaults, so callers must pass null
 * explicitly.
 */
class SecondAddressEntered(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("order_status")
    val orderStatus: OrderStatus,
    @AnalyticsParam("form_type")
    val formType: FormType,
    @AnalyticsParam("region_id")
    val regionId: Long,
    @AnalyticsParam("is_price_surge_enabled")
    val isPriceSurgeEnabled: Boolean,
    @AnalyticsParam("client_surge_correction_part")
    val clientSurgeCorrectionPart: Float?,
    @AnalyticsParam("delivery_fee")
    val deliveryFee: Float?,
    @AnalyticsParam("transport_type")
    val transportType: String?,
    @AnalyticsParam("payment_type")
    val paymentType: PaymentType?,
    @AnalyticsParam("is_exact")
    val isExact: Boolean?,
    @AnalyticsParam("address_latitude")
    val addressLatitude: Double?,
    @AnalyticsParam("address_longitude")
    val addressLongitude: Double?
) : Event(
    name = "orderForm_secondAddress_entered",
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.FACEBOOK, AnalyticsSystemType.CHAT)
)
