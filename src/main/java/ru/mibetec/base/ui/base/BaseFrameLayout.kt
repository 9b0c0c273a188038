/*
 * Clips this FrameLayout and its children to a rounded rectangle, reports size changes to
 * registered listeners, and lets the owner take touches away from children. The radius comes from
 * the cornerRadius XML attribute or the property, and onSizeChanged turns it into clipPath. draw
 * and dispatchDraw clip to that path while the radius is above zero. Touch stealing happens in
 * onInterceptTouchEvent, through a blockTouches flag or a touchInterceptor listener.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zenberel.delivery.client.R

open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    interface FrameSizeListener {
        fun onSizeChanged3(width: Int, height: Int)
    }

    private val sizeListeners = ArrayList<FrameSizeListener>()
    fun addSizeListener(listener: FrameSizeListener) {
        sizeListeners.add(listener)
    }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Before the first layout the size is 0, so the framework's onSizeChanged builds the
            // path later; once laid out, the path is rebuilt now and the size listeners are called
            // again with the unchanged size.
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
    var blockTouches: Boolean = false
    var touchInterceptor: View.OnTouchListener? = null

    private val clipPath = Path()

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseFrameLayout,
                0, 0
            )
            cornerRadius =
                ta.getDimensionPixelSize(R.styleable.BaseFrameLayout_cornerRadius, 0).toFloat()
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
            // For a 300×120 view with radius 12, this is the full bounds with 12px arcs at each
            // corner.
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
            it.onSizeChanged3(
                w,
                h
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // blockTouches short-circuits, so the interceptor is not consulted while blocking. The
        // interceptor sees each intercepted event; only an explicit true from it takes the gesture
        // from the children, while null or false falls through to the default.
        return blockTouches || touchInterceptor?.onTouch(
            this,
            ev
        ) == true || super.onInterceptTouchEvent(ev)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The same radius test guards save and restore, so the canvas stack stays balanced; this
        // clips the children, and draw clips the layout's own background.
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
