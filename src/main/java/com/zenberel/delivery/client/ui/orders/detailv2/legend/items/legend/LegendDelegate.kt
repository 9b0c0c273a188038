/*
 * Builds the list adapter delegate that shows each LegendItem as one icon-and-text row, inflated
 * without attaching to the parent.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.IconTextRowBinding

fun legendDelegate() =
    adapterDelegateViewBinding<LegendItem, Any, IconTextRowBinding>(
        { inflater, parent -> IconTextRowBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.iconImage.setImageBitmap(item.bitmap)
            // A null description leaves the title text empty.
            binding.titleText.text = item.description
        }
    }
