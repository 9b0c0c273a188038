/*
 * Defines the orderForm_phoneField_contactBook_tapped event, which records the form context and
 * point index, the same parameters as ContactBookPhoneSelectedEvent.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class ContactBookPhoneTappedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_phoneField_contactBook_tapped")
