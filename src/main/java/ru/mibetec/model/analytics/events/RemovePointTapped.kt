/*
 * Order form event for tapping remove point, carrying the form context and the point's index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class RemovePointTapped(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int
) : Event(name = "orderForm_removePoint_tapped")
