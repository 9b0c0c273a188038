/*
 * Defines orderForm_contactName_typed, which reports only the form context and the point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class ContactNameTyped(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event(
    name = "orderForm_contactName_typed"
)
