/*
 * Same single context parameter as the disabled event, but sent under the name
 * orderForm_doortodoor_enabled.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class DoorToDoorEnabledEvent(
    @AnalyticsParam("context")
    val context: FormContext,
) : Event(name = "orderForm_doortodoor_enabled")
