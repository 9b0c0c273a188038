package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Uses the same keys as RecentAddressSuggestedEvent plus is-final-address. Keep the shared key
 * strings identical so both events can be compared. pointId is nullable and method defaults to
 * GEO.
 */
class SuggestedAddressEvent(
    // Номер последней введенной буквы
    @AnalyticsParam("address-length")
    val addressLength: Int,

    // Номер точки в заказе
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

    // Адрес подсказки выбран
    @AnalyticsParam("is-final-address")
    val isFinalAddress: Boolean,

    // Тип события, по-умолчанию GEO
    @AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO
) : Event(
    name = "suggested_address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
