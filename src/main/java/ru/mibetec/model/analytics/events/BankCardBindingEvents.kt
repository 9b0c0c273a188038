/*
 * FlowType has three values: the profile, form card binding and anonymous order flows.
 */
package ru.mibetec.model.analytics.events

/** Parameters shared by the bank-card binding events. */
object BankCardBindingEvents {
    enum class FlowType {
        PROFILE,
        FORM_CARD_BINDING,
        ANONYMOUS_ORDER,
    }
}
