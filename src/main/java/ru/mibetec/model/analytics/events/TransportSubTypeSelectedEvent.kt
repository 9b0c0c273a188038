/*
 * Defines the orderForm_transportSubType_selected event, which reports the form context and the
 * chosen transport subtype as a free-form string.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class TransportSubTypeSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("transport_subtype") val transportSubType: String
) : Event("orderForm_transportSubType_selected")
