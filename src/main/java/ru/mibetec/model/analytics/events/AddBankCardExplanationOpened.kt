/*
 * Analytics event marking that the add bank card explanation was opened, tagged with flow type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

class AddBankCardExplanationOpened(
    @AnalyticsParam("flow_type")
    val flowType: FlowType
) : Event(name = "addBankCard_explanation_opened")
