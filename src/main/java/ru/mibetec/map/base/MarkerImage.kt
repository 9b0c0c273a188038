/*
 * Pairs a marker bitmap with the anchor point it is placed by.
 */
package ru.mibetec.map.base

import android.graphics.Bitmap
import android.graphics.PointF
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

data class MarkerImage(
    val bitmap: Bitmap,
    val anchor: PointF
) {
    /**
     * Built on the first read and then reused; it is declared in the body, so data-class equality
     * ignores it.
     */
    val bitmapDescriptor: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromBitmap(bitmap) }
}
