/*
 * Three singleton outcomes that carry no data, so they compare by identity and can be matched
 * exhaustively in a when.
 */
package ru.mibetec.client.ui.bank_card_binding

/** How the bank-card binding flow ended, handed to the screen that opened it. */
sealed class BankCardBindingData {
    object Success : BankCardBindingData()

    object Error : BankCardBindingData()

    object Close : BankCardBindingData()
}
