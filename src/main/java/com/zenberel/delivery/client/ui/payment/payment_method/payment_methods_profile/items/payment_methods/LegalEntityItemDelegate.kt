package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonPanelBinding
import o6.adapterDelegateViewBinding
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
            onBind {
                // Legal entity rows cannot be removed; hidden but still taking space, as in the
                // bank card row.
                binding.removeButton.makeInvisible()

                binding.title.text = item.title

                binding.image.setImageResource(item.iconRes)
                // Legal entity icons get the theme tint, and the bank card delegate clears it
                // again on rebind, since both share this view type.
                binding.image.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.iconTintColor))

                binding.subtitle.setTextOrHide(item.subtitle)

                // A null title means no action is offered, so the button is hidden rather than
                // left showing a recycled label.
                item.actionButtonTitle?.let {
                    binding.topUpButton.text = it

                    // The listener is set only when the button is shown, which leaves a hidden
                    // button with whatever listener it had before.
                    binding.topUpButton.setOnClickListener { onTopUpPressed() }
                    binding.topUpButton.show()
                } ?: run {
                    binding.topUpButton.makeInvisible()
                }
            }
        }
    )
