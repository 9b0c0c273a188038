/*
 * Records the declared value typed on the order form, together with the form context, as
 * orderForm_declaredValue_typed.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class DeclaredValueEvent(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("value")
    val value: Int
) : Event(name = "orderForm_declaredValue_typed")
