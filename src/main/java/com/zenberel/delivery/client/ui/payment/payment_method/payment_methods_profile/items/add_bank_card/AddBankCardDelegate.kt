package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card

import app.ui.binding.SingleTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Renders AddBankCardItem entries as a single text row. The tag and the click listener are set
 * once for each view holder, and bind only refreshes the title for each item, so every row calls
 * the same callback.
 */
fun addBankCardDelegate(
    onAddBankCardClicked: () -> Unit
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<AddBankCardItem, Any, SingleTextBinding>(
    viewBinding = { inflater, parent -> SingleTextBinding.inflate(inflater, parent, false) },
    block = {
        binding.textView.apply {
            tag = "addBankCard"
            setOnClickListener { onAddBankCardClicked() }
        }
        bind {
            binding.textView.text = item.title
        }
    }
)
