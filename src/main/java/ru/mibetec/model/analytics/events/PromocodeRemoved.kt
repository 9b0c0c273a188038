/*
 * Order form event for removing an applied promo code, tagged with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeRemoved(
    @AnalyticsParam("context")
    val context: FormContext
) : Event(name = "orderForm_promocode_removed")
