package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import databinding.SingleTextBinding
import ru.mibetec.base.ui.adapter.AdapterItem

fun addBankCardDelegate(
    onAddBankCardClicked: () -> Unit
): AdapterDelegate<List<AdapterItem>> = newAdapterDelegate<AddBankCardItem, SingleTextBinding>(
    withViewBinding = { inflater, parent -> SingleTextBinding.inflate(inflater, parent, false) },
    onBind = {
        binding.labelView.apply {
            // Tag on the label lets the add-card row be located by this fixed name.
            tag = "addBankCard"
            // Click handling is set once when the holder is created; only the text is refreshed on
            // each bind.
            setOnClickListener { onAddBankCardClicked() }
        }
        bind {
            binding.labelView.text = item.title
        }
    }
)
