package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Событие о завершении автоматического разпознования слов клиентом
 */
class GeoAddressAutocomplete(
    @AnalyticsParam("address-length") val addressLength: Int,
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("method") val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO,
) : Event(
    name = "orderForm_addressPicker_geo_autocomplete",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
