package com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend

import android.view.LayoutInflater
import app.ui.binding.IconTextRowBinding
import n6.c_2
import o6.b_2
import ru.mibetec.base.ui.adapter.AdapterItem

fun legendDelegate(): c_2<List<AdapterItem>> {
    // Only items that are LegendItem go to this delegate. The row is inflated without attaching,
    // so the list can attach it itself.
    return b_2<LegendItem, AdapterItem, IconTextRowBinding>(
        { layoutInflater, parent -> IconTextRowBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is LegendItem },
        {
            b {
                c().iconImage.setImageBitmap(g().bitmap)
                // The description may be null. A null description shows an empty title.
                c().titleText.setText(g().description)
            }
        },
        { viewGroup -> LayoutInflater.from(viewGroup.context) }
    )
}
