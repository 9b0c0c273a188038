package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsListField
import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Пользователь нажал кнопку создания заказа
 */
class OnClickCreateOrder(
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsListField(startIndex = 1, value = "point-")
    val addresses: List<String>,
    @AnalyticsListField(startIndex = 1, value = "point-id-")
    val addressIds: List<Long>,
) : Event(
    name = "on-click-create-order",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
