/*
 * Turns a MarkerViewItem into a MapMarker by rendering its drawable to a bitmap, optionally
 * stamping a short text label on it, and pairing that image with the item's coordinates, title and
 * subtitle. density converts the item's dp sizes and text offsets to pixels, and resources
 * resolves the drawable and string ids.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.DrawableRes
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.base.MarkerImage

class MarkerImageFactory(
    private var density: Float,
    private var resources: Resources
) {

    fun createMarker(markerViewItem: MarkerViewItem): MapMarker {
        val markerImage = createMarkerBitmap(
            markerViewItem.imageId,
            markerViewItem.imageHeight,
            markerViewItem.imageWidth,
            markerViewItem.titleText
        ).run {
            // Anchor (0.5, 0.5) puts the centre of the bitmap on the marker's coordinate.
            return@run MarkerImage(this, PointF(0.5F, 0.5F))
        }

        val latitude = markerViewItem.latLng.latitude
        val longitude = markerViewItem.latLng.longitude

        val title = resources.getString(markerViewItem.title)
        // The explicit subtitle text wins; only when it is null is the titleImageId string
        // resource looked up, and if both are null the subtitle is null.
        val subtitle = markerViewItem.subtitleText
            ?: markerViewItem.titleImageId?.let { resources.getString(it) }

        return MapMarker(markerImage, latitude, longitude, title, subtitle)
    }

    private fun createMarkerBitmap(
        @DrawableRes imageId: Int,
        imageHeight: Int?,
        imageWidth: Int?,
        titleText: String?
    ): Bitmap {
        resources.getDrawable(imageId).run {
            // The bitmap keeps the drawable's intrinsic pixel size even when imageWidth or
            // imageHeight is given; those values only set the bounds the drawable is drawn into.
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            val fullWidth = imageWidth?.let { (it * density).toInt() } ?: canvas.width

            setBounds(
                0,
                0,
                (fullWidth),
                (imageHeight?.let { (it * density).toInt() } ?: canvas.height)
            )
            draw(canvas)

            titleText?.apply {
                val paint = Paint().apply {
                    // SRC mode writes the text pixels over the drawable instead of blending with
                    // it, and alpha 100 of 255 leaves the text partly transparent.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    textSize = 18 * density
                    textScaleX = 1f
                    color = Color.BLACK
                    alpha = 100
                    isAntiAlias = true
                }

                // Approximate centring that subtracts about 5 dp per character from the midpoint,
                // e.g. fullWidth 64 px at density 2 with the text "3" gives x = 32 - 10 = 22 px.
                val x = fullWidth.toFloat() / 2 - (length * 5F) * density

                canvas.drawText(this, x, 23 * density, paint)
            }

            return bitmap
        }
    }
}
