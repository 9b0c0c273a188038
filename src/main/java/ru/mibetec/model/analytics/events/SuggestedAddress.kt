package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Same keys as GeoAddressAutocomplete, but method defaults to MAP; sent to both MIBETEC and
 * Firebase with hyphenated keys.
 */
class SuggestedAddress(
    @AnalyticsParam("address-length") val addressLength: Int,
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("method") val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.MAP
) : Event(
    name = "suggested_address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
