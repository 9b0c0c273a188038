/*
 * Defines the orderForm_address_map_tapped event, which carries the form context, the point index
 * and whether that point already has an address.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddressMapTappedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("has_address") val hasAddress: Boolean
) : Event("orderForm_address_map_tapped")
