/*
 * Defines orderForm_orderCreation_without_pm, which carries just the form context, as the
 * create-order button event does.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class OrderCreatedWithoutPm(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : Event(
    name = "orderForm_orderCreation_without_pm"
)
