/*
 * Defines the orderConfirmation_createOrderButton_cl event, whose only parameter is the form
 * context: create, clone or edit.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class CreateOrderButtonTappedEvent(
    @AnalyticsParam("context") val context: FormContext
) : Event("orderConfirmation_createOrderButton_cl")
