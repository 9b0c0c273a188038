/*
 * Event client_orderConfirmation_shown, describing the order confirmation screen. Form context,
 * order status, form type, region id and the surge flag are always supplied, while the surge
 * correction part, delivery fee, transport type and payment type are nullable.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/**
 * Passes systems = emptyList() instead of relying on Event's default; what an empty list means for
 * delivery is decided inside Event, not here.
 */
class OrderConfirmationShown(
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
) : Event("client_orderConfirmation_shown", systems = emptyList())
