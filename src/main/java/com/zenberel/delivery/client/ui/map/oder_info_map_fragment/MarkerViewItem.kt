/*
 * Holds one map marker: its position, title and image resource ids, an optional image size and a
 * Type. equals, hashCode and toString use only the constructor values. The four mutable text and
 * image fields are left out, so two items that differ only in titleText are equal and hash alike.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import com.google.android.gms.maps.model.LatLng

class MarkerViewItem(val latLng: LatLng, val title: Int, val imageId: Int, val imageHeight: Int?, val imageWidth: Int?, val type: Type) {

    /**
     * Set after construction and ignored by equality.
     */
    var titleText: String? = null
    var subtitleText: String? = null

    var titleImageId: Int? = null

    var subtitleImageId: Int? = null

    enum class Type {
        COURIER,
        ORDER_ADDRESS_STARTED,
        ORDER_ADDRESS_NOT_VISITED,
        ORDER_ADDRESS_VISITED,
        SIDE_ADDRESS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerViewItem) return false

        if (latLng != other.latLng) return false
        if (title != other.title) return false
        if (imageId != other.imageId) return false
        if (imageHeight != other.imageHeight) return false
        if (imageWidth != other.imageWidth) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latLng.hashCode()
        result = 31 * result + title
        result = 31 * result + imageId
        // A null size hashes like 0, but equals still tells null and 0 apart.
        result = 31 * result + (imageHeight ?: 0)
        result = 31 * result + (imageWidth ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarkerViewItem(latLng=$latLng, title=$title, imageId=$imageId, imageHeight=$imageHeight, imageWidth=$imageWidth, type=$type)"
    }
}
