/*
 * Builds the adapter delegate that draws a PaymentMethodItem.BankCard row with the
 * ButtonPanelBinding layout. When a card is tapped for removal, the caller's onBankCardRemove
 * receives that card's id. Each bind sets every view again from the current item, because
 * RecyclerView reuses the same holder for other cards.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

/**
 * Делегат отображения данных об одной банковской карте
 */
fun bankCardItemDelegate(onBankCardRemove: (Int) -> Unit) =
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
            bind {
                // The shared panel's action button is never used for bank cards.
                binding.actionButton.makeInvisible()

                binding.titleText.text = item.title

                binding.image.setImageResource(item.icon)
                // Clears any tint so the card icon keeps its own colours.
                binding.image.imageTintList = null

                // Показываем иконку удаления карты, только если иконка не равна null
                val iconRes = item.removeIcon
                // A card with no removeIcon cannot be removed, so its close button is hidden. Its
                // old click listener is left in place but cannot be tapped.
                if (iconRes != null) {
                    binding.closeButton.setImageResource(iconRes)
                    // The lambda reads item at click time, so it reports the card currently bound
                    // to this holder.
                    binding.closeButton.setOnClickListener { onBankCardRemove(item.id) }
                    binding.closeButton.show()
                } else {
                    binding.closeButton.makeInvisible()
                }

                binding.subtitleText.setTextOrHide(item.subtitle)
            }
        }
    )
