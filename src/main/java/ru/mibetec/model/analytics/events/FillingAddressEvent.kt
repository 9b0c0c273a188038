package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Logged while the address is being typed, so it has no chosen-hint fields. pointId may be null,
 * and method defaults to GEO. It goes only to the Mibetec and Firebase systems.
 */
class FillingAddressEvent(
    // Номер точки в заказе
    @AnalyticsParam("point-number")
    val pointNumber: Int,

    @AnalyticsParam("point-id")
    val pointId: Long?,

    // Номер последней введенной буквы
    @AnalyticsParam("address-length")
    val addressLength: Int,

    // Способ заполнения формы
    @AnalyticsParam("form-type")
    val formType: String,

    // Режим формы
    @AnalyticsParam("form-mode")
    val useContext: String,

    // Число подсказок
    @AnalyticsParam("hint-count")
    val hintCount: Int,

    // Тип события, по-умолчанию GEO
    @AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO
) : Event(
    name = "filling_address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
