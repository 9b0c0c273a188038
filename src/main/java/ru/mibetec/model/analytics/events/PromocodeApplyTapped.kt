/*
 * Describes the event "orderForm_promocode_apply_tapped", which carries the form context and the
 * promocode input type, both sent as converted enum names.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class PromocodeApplyTapped(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("type") val inputType: OrderFormEvents.PromocodeInputType
) : Event(
    "orderForm_promocode_apply_tapped"
)
