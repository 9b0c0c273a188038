/*
 * Holds one legend row's data, a marker type, an optional caption and an icon bitmap, which
 * legendDelegate binds into its row.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend

import android.graphics.Bitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.base.ui.adapter.AdapterItem

data class LegendItem(
    val type: MarkerViewItem.Type,
    val description: String?,
    val bitmap: Bitmap
) : AdapterItem
