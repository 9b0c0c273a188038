package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Parameter keys use hyphens, not underscores, like the other address events; sent to both
 * MIBETEC and Firebase. Method defaults to GEO, the same default as GeoAddressAutocomplete.
 */
class SuggestedClientAddress(
    @AnalyticsParam("address-length") val addressLength: Int,
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("hint-count") val hintCount: Int,
    @AnalyticsParam("address-list-number") val addressListNumber: Int,
    @AnalyticsParam("method") val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO
) : Event(
    name = "suggested_client_address",
    systems = listOf(
        AnalyticsSystemType.MIBETEC,
        AnalyticsSystemType.FIREBASE
    )
)
