/*
 * Defines an order-form event carrying the form context and the index of the viewed point.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class VehicleViewedEvent(
    @field:AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_vehicle_viewed")
