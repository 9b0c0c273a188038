/*
 * Describes the event "orderForm_promocode_error". wasPrefilled is sent as a Boolean, errorCode as
 * a string and context as a converted enum name.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class PromocodeError(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("was_prefilled") val wasPrefilled: Boolean,
    @AnalyticsParam("error_code") val errorCode: String
) : Event(
    "orderForm_promocode_error"
)
