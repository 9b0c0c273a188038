/*
 * Records that door-to-door was switched off on the order form, carrying only the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class DoorToDoorDisabledEvent(
    @AnalyticsParam("context")
    val context: FormContext,
) : Event(name = "orderForm_doortodoor_disabled")
