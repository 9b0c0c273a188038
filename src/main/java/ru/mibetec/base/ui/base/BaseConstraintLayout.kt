/*
 * Clips this ConstraintLayout and its children to a rounded rectangle, reports size changes to
 * registered listeners, and can keep touches from reaching children. The radius comes from the
 * cornerRadius XML attribute or the property; onSizeChanged rebuilds clipPath from it, and draw
 * and dispatchDraw clip to that path while the radius is above zero.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.R

open class BaseConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    interface ConstraintSizeListener {
        fun onSizeChanged2(width: Int, height: Int)
    }

    /**
     * Called in registration order from every onSizeChanged run; no shown code removes entries.
     */
    private val sizeListeners = ArrayList<ConstraintSizeListener>()
    fun addSizeListener(listener: ConstraintSizeListener) {
        sizeListeners.add(listener)
    }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Before the first layout the size is 0, so the framework's own onSizeChanged builds
            // the path later; once laid out, the path is rebuilt now, which also calls the size
            // listeners again.
            if (width > 0 && height > 0) {
                onSizeChanged(
                    width,
                    height,
                    width,
                    height
                )
                invalidate()
            }
        }
    private val clipPath = Path()

    var blockTouches: Boolean = false

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseConstraintLayout,
                0, 0
            )
            cornerRadius =
                ta.getDimensionPixelSize(R.styleable.BaseConstraintLayout_cornerRadius, 0).toFloat()
            ta.recycle()
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )
        clipPath.reset()
        if (cornerRadius > 0f) {
            // For a 200×100 view with radius 16, this covers the full bounds with 16px arcs at
            // each corner.
            clipPath.addRoundRect(
                RectF(
                    0f,
                    0f,
                    w.toFloat(),
                    h.toFloat()
                ),
                cornerRadius,
                cornerRadius,
                Path.Direction.CCW
            )
        }
        sizeListeners.forEach {
            it.onSizeChanged2(
                w,
                h
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true takes the gesture away from the children and sends it to this layout's
        // own onTouchEvent.
        return blockTouches || super.onInterceptTouchEvent(ev)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // save and restore use the same radius test, so the canvas stack stays balanced; this
        // clips the children, while draw clips the layout's own background.
        if (cornerRadius > 0f) {
            canvas.save()
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
        if (cornerRadius > 0f) canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        if (cornerRadius > 0f) {
            canvas.save()
            canvas.clipPath(clipPath)
        }
        super.draw(canvas)
        if (cornerRadius > 0f) canvas.restore()
    }
}
