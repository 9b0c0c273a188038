/*
 * Draws a span's text over a rounded rectangle with its own padding and an optional text color.
 * getSize reports the padded width to the layout, chooseHeight grows the line by the vertical
 * padding, and draw fills the rectangle and then draws the text shifted by the start padding.
 * Colors and sizes are resolved to pixels once, in the constructor.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes

/**
 * Текстовый span со скругленным фоном.
 */
internal class RoundedBackgroundSpan(
    context: Context,
    @ColorRes backgroundColorRes: Int,
    @ColorRes textColorRes: Int?,
    cornerRadiusDp: Int,
    paddingStartDp: Int,
    paddingTopDp: Int,
    paddingEndDp: Int,
    paddingBottomDp: Int
) : ReplacementSpan(), LineHeightSpan {

    private val backgroundColor = context.resources.getColor(backgroundColorRes)
    /**
     * A null text color leaves the text in the paint's own color.
     */
    private val textColor = textColorRes?.let { context.resources.getColor(it) }
    private val cornerRadius = DisplayDensity.dpToPx(cornerRadiusDp)
    private val paddingStart = DisplayDensity.dpToPx(paddingStartDp)
    private val paddingTop = DisplayDensity.dpToPx(paddingTopDp)
    private val paddingEnd = DisplayDensity.dpToPx(paddingEndDp)
    private val paddingBottom = DisplayDensity.dpToPx(paddingBottomDp)

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Ascent is negative, so subtracting widens the line upward: an ascent of -20 with
        // paddingTop 4 becomes -24.
        fm.ascent -= paddingTop
        fm.descent += paddingBottom
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = paint.measureText(text.subSequence(start, end).toString())
        val rect =
            RectF(x, top.toFloat(), x + width + paddingStart + paddingEnd, bottom.toFloat())
        // The background color goes on a copy, so it does not reach the paint used for the text.
        val rectPaint = Paint(paint)!!.also {
            it.color = backgroundColor
        }
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), rectPaint)
        textColor?.let { paint.color = it }
        canvas.drawText(text, start, end, x + paddingStart, baseline.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // For example, a text width of 50.7 px with 8 px padding on each side gives 66 after
        // truncation.
        return (paddingStart + paint.measureText(text.subSequence(start, end).toString()) + paddingEnd).toInt()
    }
}
