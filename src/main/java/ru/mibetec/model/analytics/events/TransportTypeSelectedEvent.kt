/*
 * Defines the orderForm_transportType_selected event, which reports the form context and the
 * chosen transport type as a plain string.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class TransportTypeSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("transport_type") val transportType: String
) : Event("orderForm_transportType_selected")
