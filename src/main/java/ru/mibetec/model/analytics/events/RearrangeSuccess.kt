/*
 * Order form event for finishing a point rearrangement, tagged with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class RearrangeSuccess(
    @AnalyticsParam("context")
    val context: FormContext
) : Event(name = "orderForm_rearrange_success")
