/*
 * Defines the analytics event sent when a payment type is selected on the order form, carrying the
 * form context together with the selected, previous and default payment types.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The previous and default payment types are nullable, and only FIREBASE is passed as the event's
 * systems list.
 */
class PaymentMethodsEvent(
    @field:AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("selected_payment_method") val selectedPaymentMethod: OrderFormEvents.PaymentType,
    @field:AnalyticsParam("previous_selected_payment_method") val previousSelectedPaymentMethod: OrderFormEvents.PaymentType?,
    @field:AnalyticsParam("default_payment_method") val defaultPaymentMethod: OrderFormEvents.PaymentType?,
) : Event(
    "orderForm_paymentType_selected",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
