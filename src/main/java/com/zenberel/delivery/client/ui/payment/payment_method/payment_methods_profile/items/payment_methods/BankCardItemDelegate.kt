package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonPanelBinding
import o6.adapterDelegateViewBinding
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

/**
 * Делегат отображения данных об одной банковской карте
 */
fun bankCardItemDelegate(onBankCardRemove: (String) -> Unit) =
    adapterDelegateViewBinding<PaymentMethodItem.BankCard, Any, ButtonPanelBinding>(
        viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            ButtonPanelBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        on = { item, _, _ -> item is PaymentMethodItem.BankCard },
        block = {
            onBind {
                // Both delegates share one layout, so this row hides the top-up button, keeping
                // its space so the layout stays the same width.
                binding.topUpButton.makeInvisible()

                binding.title.text = item.title

                binding.image.setImageResource(item.iconRes)
                // Bank card icons are shown in their own colours, so clear any tint left by a
                // recycled legal entity row.
                binding.image.imageTintList = null

                // Показываем иконку удаления карты, только если иконка не равна null
                val iconRes = item.removeIconRes
                // Every branch sets the button state, because a recycled view may still show the
                // remove button and listener from another card.
                if (iconRes != null) {
                    binding.removeButton.setImageResource(iconRes)
                    binding.removeButton.setOnClickListener { onBankCardRemove(item.cardId) }
                    binding.removeButton.show()
                } else {
                    // Invisible rather than gone keeps rows with and without a remove icon the
                    // same width.
                    binding.removeButton.makeInvisible()
                }

                binding.subtitle.setTextOrHide(item.subtitle)
            }
        }
    )
