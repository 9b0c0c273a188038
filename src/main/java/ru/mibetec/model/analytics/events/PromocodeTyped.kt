/*
 * Order form event for typing into the promo code field, tagged with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeTyped(
    @AnalyticsParam("context")
    val context: FormContext
) : Event(name = "orderForm_promocode_typed")
