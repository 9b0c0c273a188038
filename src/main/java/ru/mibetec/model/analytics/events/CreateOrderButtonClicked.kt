/*
 * Defines orderForm_createOrderButton_clicked, whose only parameter is the form context under the
 * key context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class CreateOrderButtonClicked(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : Event(
    name = "orderForm_createOrderButton_clicked"
)
