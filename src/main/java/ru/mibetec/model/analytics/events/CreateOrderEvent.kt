package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsListField
import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to the Mibetec and Firebase systems only. Both lists are annotated with a point prefix
 * and start index 1, so keep their order matching the order of the points.
 */
class CreateOrderEvent(
    // Способ заполнения формы
    @AnalyticsParam("form-type")
    val formType: String,

    // Адреса доставки
    @AnalyticsListField(startIndex = 1, value = "point-")
    val addresses: List<String>,

    // Id адресов
    @AnalyticsListField(startIndex = 1, value = "point-id-")
    val addressIds: List<Long>,
) : Event(
    name = "create-order",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
