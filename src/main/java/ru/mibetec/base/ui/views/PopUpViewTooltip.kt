/*
 * Builds a PopupWindow tooltip. The chained setters only store fields on the builder, and build
 * turns them into a rounded FrameLayout around the content, wraps it in a PopupWindow and returns
 * a Tooltip that is already showing. Tooltip keeps the window, anchor, side and vertical offset,
 * and recomputes the y offset when the arrow height changes while it shows.
 */
package ru.mibetec.base.ui.views

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment

/**
 * A tooltip popup pointing at an anchor view: custom content on a rounded background, shown above
 * or below the anchor and dismissed on request, on a tap inside or outside as configured.
 */
class PopUpViewTooltip private constructor(private val context: Context, private val anchor: View) {

    enum class Position { TOP, BOTTOM }

    private var content: View? = null
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var color = 0
    private var cornerRadius = 0
    private var arrowHeight = 0
    private var distance = 0
    private var position = Position.TOP
    private var shadow = false
    private var dismissOnClick = false
    private var dismissOnOutsideClick = false

    fun setContentView(view: View) = apply { content = view }
    /**
     * Width and height set both the content's layout params and the window size; setContentView
     * leaves them as they were, WRAP_CONTENT by default.
     */
    fun customView(view: View, width: Int, height: Int) = apply { content = view; this.width = width; this.height = height }
    /**
     * setBackgroundColor and color, like setCornerRadius and corner, write the same field, so the
     * last call wins.
     */
    fun setBackgroundColor(color: Int) = apply { this.color = color }
    fun color(color: Int) = apply { this.color = color }
    fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }
    fun corner(radius: Int) = apply { cornerRadius = radius }
    fun arrowWidth(width: Int) = this
    fun arrowHeight(height: Int) = apply { arrowHeight = height }
    fun distanceToView(distance: Int) = apply { this.distance = distance }
    fun position(position: Position) = apply { this.position = position }
    fun shadowColor(color: Int) = this
    fun withShadow(shadow: Boolean) = apply { this.shadow = shadow }
    fun dismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }
    fun dismissOnOutsideClick(dismiss: Boolean) = apply { dismissOnOutsideClick = dismiss }

    /** Shows the tooltip at its anchor. */
    fun build(): Tooltip {
        val frame = FrameLayout(context).apply {
            background = GradientDrawable().apply { setColor(color); cornerRadius = this@PopUpViewTooltip.cornerRadius.toFloat() }
            // The shadow's elevation equals the corner radius, so withShadow(true) with radius 0
            // gives elevation 0.
            if (shadow) elevation = cornerRadius.toFloat()
            content?.let { addView(it, FrameLayout.LayoutParams(width, height)) }
        }
        // The same flag sets both the window's focusability and its outside touchability.
        val window = PopupWindow(frame, width, height, dismissOnOutsideClick)
        window.isOutsideTouchable = dismissOnOutsideClick
        if (dismissOnClick) frame.setOnClickListener { window.dismiss() }
        // The gap from the anchor is distance plus arrowHeight, for example 8 + 6 = 14 pixels.
        return Tooltip(window, anchor, position, distance + arrowHeight).also { it.show() }
    }

    fun show(): Tooltip = build()

    class Tooltip internal constructor(
        private val window: PopupWindow,
        private val anchor: View,
        private val position: Position,
        private var offset: Int
    ) {
        internal fun show() {
            val content = window.contentView
            // The content is measured unconstrained so that measuredHeight is known before the
            // window shows; setArrowHeight reuses that height.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Below the anchor, y is the offset itself. Above it, y moves up past the anchor and
            // the content: an anchor of 40, content of 60 and offset of 14 give -114, leaving 14
            // between the tooltip's bottom and the anchor's top.
            val y = if (position == Position.BOTTOM) offset else -(anchor.height + content.measuredHeight + offset)
            window.showAsDropDown(anchor, 0, y, Gravity.CENTER_HORIZONTAL)
        }

        /** Moves the tooltip away from its anchor by the arrow's height. */
        fun setArrowHeight(height: Int) {
            // Each call adds to offset, so two calls with 6 move the tooltip 12 further out.
            offset += height
            if (window.isShowing) {
                val y = if (position == Position.BOTTOM) offset else -(anchor.height + window.contentView.measuredHeight + offset)
                // Passing -1 for width and height keeps the window's current size.
                window.update(anchor, 0, y, -1, -1)
            }
        }

        fun setArrowWidth(width: Int) = Unit

        fun dismiss() = window.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, anchor: View) = PopUpViewTooltip(activity, anchor)

        @JvmStatic
        fun create(fragment: Fragment, anchor: View) = PopUpViewTooltip(fragment.requireContext(), anchor)
    }
}
