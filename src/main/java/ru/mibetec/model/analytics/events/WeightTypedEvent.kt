/*
 * Defines the orderForm_weight_typed event, which reports the form context and the weight as an
 * Int, so fractional weights cannot be sent.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class WeightTypedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("weight") val weight: Int
) : Event("orderForm_weight_typed")
