/*
 * Defines the orderForm_contactBook_phone_selected event, which records the form context and the
 * point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class ContactBookPhoneSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_contactBook_phone_selected")
