/*
 * Declares the two mappings from account data to list rows. An implementation decides what each
 * `PaymentMethodItem` looks like.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.bank_card.local.BankCard

/** Turns the account's bank cards and payment methods into the rows of the payment methods list. */
interface PaymentMethodViewItemMapper {
    /**
     * One flag covers the whole list, so the remove icon shows on every card or on none.
     */
    fun mapBankCards(items: List<BankCard>, showRemoveIcon: Boolean): List<PaymentMethodItem>

    fun mapPaymentMethods(items: List<PaymentMethod>): List<PaymentMethodItem>
}
