/*
 * A LinearLayout whose blockTouches flag makes onInterceptTouchEvent claim every gesture, so
 * children receive none. After each size change it passes itself and the new width and height to
 * each entry in sizeListeners.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class BaseLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    interface SizeListener {
        fun onSizeChanged(v: BaseLinearLayout, width: Int, height: Int)
    }

    private val sizeListeners = ArrayList<SizeListener>()

    var blockTouches: Boolean = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListeners.forEach { it.onSizeChanged(this, w, h) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return blockTouches || super.onInterceptTouchEvent(ev)
    }
}
