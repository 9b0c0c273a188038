/*
 * Defines the orderForm_address_selected event, which always carries the form context and point
 * index and may add details of the suggestion picked.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.AddressSelectionType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * The last three parameters default to null, so a caller without suggestion details can leave them
 * out.
 */
class AddressSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("suggestion_type") val suggestionType: AddressSelectionType? = null,
    @AnalyticsParam("is_exact_address") val isExactAddress: Boolean? = null,
    @AnalyticsParam("suggestion_provider") val suggestionProvider: String? = null,
) : Event("orderForm_address_selected")
