/*
 * Combines four item delegates into one list adapter: bank cards, legal entity, other methods and
 * an add bank card entry. Each click callback passed in is handed to its own delegate, and the
 * card removal callback receives an Int.
 */
package ui.payment.methods

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.addBankCardDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.bankCardItemDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.legalEntityItemDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.otherItemDelegate
import adapter.BaseDelegateAdapter

class PaymentMethodsAdapter(
    onBankCardRemoveClick: (Int) -> Unit,
    onTopUpClick: () -> Unit,
    onAddBankCardClick: () -> Unit
) : BaseDelegateAdapter(
    bankCardItemDelegate(onBankCardRemoveClick),
    legalEntityItemDelegate(onTopUpClick),
    otherItemDelegate(),
    addBankCardDelegate(onAddBankCardClick)
)
