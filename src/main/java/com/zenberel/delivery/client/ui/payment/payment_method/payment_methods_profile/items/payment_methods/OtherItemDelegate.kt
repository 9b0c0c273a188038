/*
 * Builds a RecyclerView adapter delegate that draws PaymentMethodItem.Other rows with the shared
 * button panel layout, claiming only Other items from a list of Any, and binds each row's title
 * and its icon tinted with iconTint.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.res.ColorIds
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible

fun otherItemDelegate() =
    adapterDelegateViewBinding<PaymentMethodItem.Other, Any, ButtonPanelBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ButtonPanelBinding.inflate(inflater, parent, false)
        },
        { item, _, _ ->
            item is PaymentMethodItem.Other
        },
    ) {
        bind {
            binding.run {
                // The panel's subtitle, action and close controls are switched off so this row
                // shows only title and icon.
                subtitleText.hide()
                actionButton.hide()
                closeButton.makeInvisible()

                titleText.text = item.title
                image.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            ColorIds.iconTint,
                        ),
                    )
                image.setImageResource(item.icon)
            }
        }
    }
