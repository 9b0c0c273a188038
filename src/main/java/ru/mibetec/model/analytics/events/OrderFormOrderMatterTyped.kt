/*
 * Event orderForm_orderMatter_typed, carrying only the form context in which the order matter was
 * typed.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormOrderMatterTyped(
    @AnalyticsParam("context")
    val context: FormContext
) : Event("orderForm_orderMatter_typed")
