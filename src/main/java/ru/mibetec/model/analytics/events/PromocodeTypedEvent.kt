package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Defines an order-form event carrying the form context and the index of the selected card.
 */
class PromocodeTypedEvent(
    @field:AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("card_index") val cardIndex: Int
) : Event("orderForm_paymentCard_selected")
