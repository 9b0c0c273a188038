/*
 * Defines the orderForm_weight_selected event, which has the same parameters as WeightTypedEvent;
 * only the event name tells them apart.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class WeightSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("weight") val weight: Int
) : Event("orderForm_weight_selected")
