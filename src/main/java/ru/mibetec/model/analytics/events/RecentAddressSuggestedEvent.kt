package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Shares its parameter keys with SuggestedAddressEvent but has no is-final-address flag. pointId
 * may be null, and method falls back to GEO when the caller omits it.
 */
class RecentAddressSuggestedEvent(
    // Номер последней введенной буквы
    @AnalyticsParam("address-length")
    val addressLength: Int,

    // Число точек в заказе
    @AnalyticsParam("point-number")
    val pointNumber: Int,

    @AnalyticsParam("point-id")
    val pointId: Long?,

    // Способ заполнения формы
    @AnalyticsParam("form-type")
    val formType: String,

    // Режим формы
    @AnalyticsParam("form-mode")
    val useContext: String,

    // Число подсказок
    @AnalyticsParam("hint-count")
    val hintCount: Int,

    // Номер адреса в списке подсказок
    @AnalyticsParam("address-list-number")
    val addressListNumber: Int,

    // Тип события, по-умолчанию GEO
    @AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO
) : Event(
    name = "suggested_recent_address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
