/*
 * Order form event for tapping add card; context defaults to null, so callers may omit it.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddCardTapped(
    @AnalyticsParam("context")
    val context: FormContext? = null
) : Event(name = "orderForm_addCard_tapped")
