/*
 * Analytics event marking a successful bank card addition, tagged with the flow type used.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

class AddBankCardSuccess(
    @AnalyticsParam("flow_type")
    val flowType: FlowType
) : Event(name = "addBankCard_success")
