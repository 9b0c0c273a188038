/*
 * Order form event for an accepted promo code, with context and whether the code was prefilled.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeSuccess(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("was_prefilled")
    val wasPrefilled: Boolean
) : Event(name = "orderForm_promocode_success")
