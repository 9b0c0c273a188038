/*
 * Order form event for opening the point rearrange view, tagged with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class RearrangeOpened(
    @AnalyticsParam("context")
    val context: FormContext
) : Event(name = "orderForm_rearrange_opened")
