/*
 * Supplies the list delegate for legend rows: only elements that are LegendItem are claimed, and
 * each gets an inflated icon-and-text row.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend

import android.view.LayoutInflater
import app.ui.binding.IconTextRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun legendDelegate(): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<LegendItem, Any, IconTextRowBinding>(
        viewBinding = { layoutInflater, parent -> IconTextRowBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is LegendItem },
        block = {
            bind {
                // Both views are rewritten on every bind, so a recycled row does not keep the
                // previous item's icon or caption.
                binding.iconImage.setImageBitmap(item.bitmap)
                binding.titleText.setText(item.description)
            }
        },
        layoutInflater = { viewGroup -> LayoutInflater.from(viewGroup.context) }
    )
}
