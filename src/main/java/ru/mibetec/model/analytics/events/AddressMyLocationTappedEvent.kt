/*
 * Defines the orderForm_address_myLocation_tapped event, which reports the form context and the
 * index of the address point involved.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddressMyLocationTappedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_address_myLocation_tapped")
