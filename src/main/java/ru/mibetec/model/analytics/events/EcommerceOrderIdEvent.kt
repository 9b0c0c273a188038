/*
 * Records that an e-commerce order id was typed on the order form, with the form context and the
 * point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class EcommerceOrderIdEvent(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int
) : Event(name = "orderForm_ecommerceOrderId_typed")
