/*
 * Describes the event "addBankCard_close", which keeps Event's default systems and carries the
 * flow type enum.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AddBankCardClose(
    @AnalyticsParam("flow_type") val flowType: BankCardBindingEvents.FlowType
) : Event(
    "addBankCard_close"
)
