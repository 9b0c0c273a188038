package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Пользователь заполнил адрес вручную
 */
class FillingAddress(
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("address-length") val addressLength: Int,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("hint-count") val hintCount: Int = 0,
    @AnalyticsParam("method") val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.MANUAL,
) : Event(
    name = "filling_address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
