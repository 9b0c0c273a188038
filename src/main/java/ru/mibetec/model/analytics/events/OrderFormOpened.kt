/*
 * Event orderForm_opened, reporting the form context, order status and form type when the order
 * form is opened.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sends to FIREBASE only; here the form type goes under form_type rather than tariff.
 */
class OrderFormOpened(
    @AnalyticsParam("context")
    val context: FormContext,

    @AnalyticsParam("order_status")
    val orderStatus: OrderStatus,

    @AnalyticsParam("form_type")
    val formType: FormType,
) : Event("orderForm_opened", systems = listOf(AnalyticsSystemType.FIREBASE))
