/*
 * Defines orderForm_services_confirmed with the context, point index and three flags for whether
 * buyout, taking and commentary are present.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class ServicesConfirmed(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("has_buyout") val hasBuyout: Boolean,
    @AnalyticsParam("has_taking") val hasTaking: Boolean,
    @AnalyticsParam("has_commentary") val hasCommentary: Boolean
) : Event(
    name = "orderForm_services_confirmed"
)
