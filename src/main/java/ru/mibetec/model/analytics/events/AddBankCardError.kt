/*
 * Describes the event "addBankCard_error", which uses Event's defaults for alternative names,
 * systems and behavior, and carries the flow type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AddBankCardError(
    @AnalyticsParam("flow_type") val flowType: BankCardBindingEvents.FlowType
) : Event(
    "addBankCard_error",

)
