/*
 * Appends an inline icon after a piece of text so the icon is drawn as part of the string.
 * decorate adds the spacing and the span, and the nested span class overrides drawing to shift the
 * icon vertically while keeping ImageSpan's sizing.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import app.res.ResourceIds

class IconSuffixTextDecorator(private val context: Context) : TextDecorator {
    override fun decorate(text: CharSequence): CharSequence {
        // A SpannableStringBuilder argument is appended to in place, so the caller's builder is
        // changed; any other text is copied into a new builder first.
        val result = (text as? SpannableStringBuilder) ?: SpannableStringBuilder(text)
        result.append("  ")
        val iconId = ResourceIds.suffixIcon

        // The single space is the character the image span replaces when the text is laid out.
        result.append(
            " ",
            SuffixImageSpan(context, iconId),
            0
        )

        return result
    }

    private class SuffixImageSpan(context: Context, @DrawableRes resId: Int) :
        ImageSpan(context, resId) {
        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.save()
            val height = drawable.intrinsicHeight
            val fm = paint.fontMetricsInt
            // centers the icon vertically against the font's ascent and descent
            val allLinesRange =
                (height - fm.descent + fm.ascent) / 2

            val transY: Int = bottom - drawable.bounds.bottom + allLinesRange
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
