/*
 * Order form event for expanding a point's additional section, identified by form context and
 * point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AdditionalSectionExpanded(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int
) : Event(name = "orderForm_additionalSection_expanded")
