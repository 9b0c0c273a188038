/*
 * Order form event for tapping add point, carrying the form context and the point's index, both
 * required.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddPointTapped(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int
) : Event(name = "orderForm_addPoint_tapped")
