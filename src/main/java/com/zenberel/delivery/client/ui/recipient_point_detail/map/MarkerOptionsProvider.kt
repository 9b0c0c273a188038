/*
 * Declares one conversion, from a MarkerViewItem of the order info map package to a MapMarker.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.map.base.MapMarker

/** Turns a marker view item into a marker the map can show. */
interface MarkerOptionsProvider {
    fun toMapMarker(markerViewItem: MarkerViewItem): MapMarker
}
