/*
 * Lists the entry points of card binding and maps each one onto the analytics FlowType of the same
 * name. The when is exhaustive, so a new constant fails to compile until it is mapped.
 */
package ru.mibetec.client.ui.bank_card_binding

import ru.mibetec.model.analytics.events.BankCardBindingEvents

/** Where the card binding was started from. */
enum class BankCardBindingFlowType {
    PROFILE,
    FORM_CARD_BINDING,
    ANONYMOUS_ORDER,
}

fun BankCardBindingFlowType.toAnalyticsFlowType(): BankCardBindingEvents.FlowType = when (this) {
    BankCardBindingFlowType.PROFILE -> BankCardBindingEvents.FlowType.PROFILE
    BankCardBindingFlowType.FORM_CARD_BINDING -> BankCardBindingEvents.FlowType.FORM_CARD_BINDING
    BankCardBindingFlowType.ANONYMOUS_ORDER -> BankCardBindingEvents.FlowType.ANONYMOUS_ORDER
}
