/*
 * Turns a MarkerViewItem into a MapMarker. It draws the item's drawable into a bitmap of the
 * drawable's intrinsic size. On top of that it adds either a centered overlay image or a title
 * text. The bitmap is then paired with the coordinates, a title string and a subtitle.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.base.MarkerImage

/**
 * Text size is twice this value in dp, e.g. 8 * 2 * density 2.0 gives 32 px.
 */
private const val WAYPOINT_TITLE_RADIUS = 8

/** Converts [MarkerViewItem] to a map marker. */
class MarkerOptionsMapper(resource: Resources) : MarkerOptionsProvider {
    private var resources = resource
    private val density = resource.displayMetrics.density

    /**
     * Both paints are created on first use and reused for every later marker.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            textSize = WAYPOINT_TITLE_RADIUS * 2 * density
            textScaleX = 1.0f
            color = Color.WHITE
        }
    }
    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    private fun createBitmap(
        @DrawableRes imageId: Int,
        imageHeight: Int?,
        imageWidth: Int?,
        titleText: String?,
        @DrawableRes subtitleImageId: Int?
    ): Bitmap {
        val drawable = resources.getDrawable(imageId)

        // The bitmap always has the drawable's intrinsic size, so an imageWidth or imageHeight
        // larger than that is clipped at the bitmap edge.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // A given dp size is converted to pixels; without one the drawable fills the whole canvas.
        val imageWidthFormatted = imageWidth?.let { resources.dpToPx(it) } ?: canvas.width
        val imageHeightFormatted = imageHeight?.let { resources.dpToPx(it) } ?: canvas.height

        drawable.setBounds(0, 0, imageWidthFormatted, imageHeightFormatted)
        drawable.draw(canvas)

        // A subtitle image takes precedence, so titleText is drawn only when subtitleImageId is
        // null.
        if (subtitleImageId != null) {
            val overlay = resources.getDrawable(subtitleImageId).toBitmap()
            // The overlay is centered horizontally and raised 4 dp above the image's vertical
            // center.
            canvas.drawBitmap(
                overlay,
                imageWidthFormatted / 2f - overlay.width / 2,
                imageHeightFormatted / 2f - overlay.height / 2f - 4 * density,
                bitmapPaint
            )
        } else if (titleText != null) {
            // Centering assumes about 10 dp per character. For example, width 100 px, density 2
            // and "12" give x = 50 - 2 * 5 * 2 = 30, with the baseline at 26 dp.
            canvas.drawText(
                titleText,
                imageWidthFormatted.toFloat() / 2 - titleText.length * 5f * density,
                26 * density,
                textPaint
            )
        }

        return bitmap
    }

    override fun toMapMarker(markerViewItem: MarkerViewItem): MapMarker {
        val bitmap = createBitmap(
            markerViewItem.imageId,
            markerViewItem.imageHeight,
            markerViewItem.imageWidth,
            markerViewItem.titleText,
            markerViewItem.subtitleImageId,
        )

        // The point (0.5, 0.95), taken as fractions of the image, is its horizontal middle near
        // the bottom edge.
        val image = MarkerImage(bitmap, PointF(0.5f, 0.95f))
        val latitude = markerViewItem.latLng.latitude
        val longitude = markerViewItem.latLng.longitude
        // The title is a string resource id. The subtitle prefers subtitleText, then resolves
        // titleImageId as a string resource, and is null when both are null.
        val title = resources.getString(markerViewItem.title)
        val subtitle = markerViewItem.subtitleText
            ?: markerViewItem.titleImageId?.let { resources.getString(it) }

        return MapMarker(
            image,
            latitude,
            longitude,
            title,
            subtitle
        )
    }
}
