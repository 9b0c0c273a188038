package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card

import ru.mibetec.base.ui.adapter.AdapterItem

/** The "add a bank card" row below the payment methods. */
data class AddBankCardItem(val title: String) : AdapterItem
