/*
 * Analytics event marking that the bank card binding screen opened, tagged with its flow type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

class AddBankCardBindingOpened(
    @AnalyticsParam("flow_type")
    val flowType: FlowType
) : Event(name = "addBankCard_binding_opened")
