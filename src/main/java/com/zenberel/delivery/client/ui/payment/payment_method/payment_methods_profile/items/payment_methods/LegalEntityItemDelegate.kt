/*
 * Builds the adapter delegate for PaymentMethodItem.LegalEntity rows using the same
 * ButtonPanelBinding layout as bank cards, with the buttons' roles swapped. The close button is
 * always hidden. The action button appears only when the item has an action title, and it then
 * calls onTopUpPressed. The icon is tinted with the app's icon colour, resolved from the row's
 * context on each bind.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.res.ColorIds
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

/**
 * Делегат отображения данных о юридическом лице
 */
fun legalEntityItemDelegate(onTopUpPressed: () -> Unit) =
    adapterDelegateViewBinding<PaymentMethodItem.LegalEntity, Any, ButtonPanelBinding>(
        viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            ButtonPanelBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        on = { item, _, _ -> item is PaymentMethodItem.LegalEntity },
        block = {
            bind {
                // Legal entities cannot be removed from this list.
                binding.closeButton.makeInvisible()

                binding.titleText.text = item.title

                binding.image.setImageResource(item.icon)
                binding.image.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.iconTintColor))

                binding.subtitleText.setTextOrHide(item.subtitle)

                // A null actionButtonTitle hides the button. Any non-null title, even an empty
                // one, shows it.
                item.actionButtonTitle?.let {
                    binding.actionButton.text = it

                    // The callback takes no arguments, so every legal-entity row triggers the same
                    // top-up action.
                    binding.actionButton.setOnClickListener { onTopUpPressed() }
                    binding.actionButton.show()
                } ?: run {
                    binding.actionButton.makeInvisible()
                }
            }
        }
    )
