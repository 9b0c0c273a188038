/*
 * Draws map marker images onto bitmaps and wraps them either as map markers with coordinates and
 * texts or as legend items. Both public methods pass a marker view item's fields to one private
 * drawing step. That step paints a background drawable, then either a centred icon or a title text
 * on top. The two Paint objects are built on first use and reused on later calls, so the title
 * paint's colour is set again before each text is drawn.
 */
package com.zenberel.delivery.client.ui.orders.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.annotation.DrawableRes
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend.LegendItem
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.res.ColorIds
import app.res.ResourceIds
import ru.mibetec.base.utils.DisplayUtils

/**
 * Класс для создания bitmap маркера из его вьюмодели
 */
class MarkerOptionsV2Mapper(resource: Resources) {

    private var resources: Resources = resource

    /**
     * Pixels per dp. It scales the text size and the fixed offsets used below.
     */
    private val density : Float = resources.displayMetrics.density

    private val textPaint: Paint by lazy {
        Paint().apply {
            // The text size is 16 dp, so at density 2 it is 32 px.
            textSize = 16 * density
            textScaleX = 1f
        }
    }

    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    /**
     * Создать bitmap для одного маркера по его вьюмодели
     */
    @Suppress("LocalVariableName")
    private fun createMarkerBitmap(@DrawableRes imageId: Int,
                                   imageHeightDpResId: Int?,
                                   imageWidthDpResId: Int?,
                                   titleText: String?,
                                   subtitleImageId: Int?): Bitmap {
        val background = resources.getDrawable(imageId)
        val bitmap = Bitmap.createBitmap(background.intrinsicWidth, background.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // When a dimension id is given, the size is converted by DisplayUtils.dpToPx; otherwise it
        // is the canvas size. The bitmap itself always keeps the drawable's intrinsic size.
        val imageWidth = imageWidthDpResId?.let { DisplayUtils.dpToPx(resources, it) } ?: canvas.width
        val imageHeight = imageHeightDpResId?.let { DisplayUtils.dpToPx(resources, it) } ?: canvas.height
        background.setBounds(0, 0, imageWidth, imageHeight)
        background.draw(canvas)
        // An icon takes precedence. When subtitleImageId is set, titleText is never drawn.
        if (subtitleImageId != null) {
            val marker_person = resources.getDrawable(subtitleImageId)
            val marker_person_bitmap = marker_person.toBitmap()
            // Centres the icon and raises it by 4 dp. For a 40x60 px image at density 2 with a
            // 20x20 icon, it lands at (10, 12).
            canvas.drawBitmap(marker_person_bitmap,
                    imageWidth / 2f - marker_person_bitmap.width / 2,
                    imageHeight / 2f - marker_person_bitmap.height / 2f - 4 * density,
                    bitmapPaint)
        } else {
            titleText?.let {
                // The highlighted marker background gets its own title colour; every other
                // background uses white.
                textPaint.color = if (imageId == ResourceIds.highlightedMarker) {
                    val color = ResourcesCompat.getColor(resources, ColorIds.highlightedMarkerTitle, null)
                    color
                } else {
                    Color.WHITE
                }
                // Centring assumes about 10 dp per character, and the baseline sits 26 dp down.
                // For width 100 px, 3 characters and density 2, x = 50 - 30 = 20.
                canvas.drawText(titleText, imageWidth.toFloat() / 2 - it.length * 5 * density, 26 * density, textPaint)
            }
        }
        return bitmap
    }

    /**
     * Конвертировать вьюмодель одного маркера в модель маркера карты
     */
    fun toMarkerOptions(markerViewItem: MarkerViewItem): ru.mibetec.map.base.MapMarker {
        val markerImage = createMarkerBitmap(
            markerViewItem.imageId,
            markerViewItem.imageHeight,
            markerViewItem.imageWidth,
            markerViewItem.titleText,
            markerViewItem.subtitleImageId
        ).let { ru.mibetec.map.base.MarkerImage(it, PointF(0.5f, 0.95f)) }

        // The title is read as a string resource. The subtitle is subtitleText, else the string
        // for titleImageId, else null.
        return ru.mibetec.map.base.MapMarker(
            markerImage,
            markerViewItem.latLng.latitude,
            markerViewItem.latLng.longitude,
            resources.getString(markerViewItem.title),
            markerViewItem.subtitleText ?: markerViewItem.titleImageId?.let { resources.getString(it) }
        )
    }

    /**
     * Конвертировать вьюмодели маркеров в модели маркеров на легенде
     */
    fun toLegendItems(markerViewItems: List<MarkerViewItem>): List<LegendItem> {
        // Each item gets its own freshly drawn bitmap, and an empty list gives an empty list.
        return markerViewItems.map {
            val bitmap = createMarkerBitmap(
                it.imageId,
                it.imageHeight,
                it.imageWidth,
                it.titleText,
                it.subtitleImageId
            )
            LegendItem(it.type, it.subtitleText, bitmap)
        }
    }

}
