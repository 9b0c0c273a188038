/*
 * Span that switches the text paint between stroke and fill drawing. For a Stroke it copies width,
 * miter, join and cap through DrawStyleConverters and converts the path effect with W_2's b. For
 * Fill it only sets the fill style and leaves any earlier stroke settings on the paint.
 */
package ui.graphics.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.W_2
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Applies a fill or stroke draw style to the text paint.
 */
class DrawStyleSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored.
        textPaint?.let {
            when (style) {
                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = style.width
                    it.strokeMiter = style.miter
                    it.strokeJoin = DrawStyleConverters.toAndroidJoin(style.join)
                    it.strokeCap = DrawStyleConverters.toAndroidCap(style.cap)
                    // A null path effect clears any previous effect on the paint.
                    it.pathEffect = style.pathEffect?.let(W_2::b)
                }
                Fill -> it.style = Paint.Style.FILL
            }
        }
    }
}
