/*
 * CoordinatorLayout behavior that fades its child as a sibling AppBarLayout scrolls. The alpha
 * range and the scroll fractions over which it changes come from FadeBehavior XML attributes.
 * Without them, it fades from 0 to 1 across the whole scroll range.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import res.StyleableIds

class FadeLayoutBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var fromAlpha = 0f
    private var toAlpha = 1f

    private var fromFraction = 0f
    private var toFraction = 1f

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.FadeBehavior).apply {
                fromAlpha = getFloat(StyleableIds.FadeBehavior_fromAlpha, fromAlpha)
                toAlpha = getFloat(StyleableIds.FadeBehavior_toAlpha, toAlpha)

                fromFraction = getFloat(StyleableIds.FadeBehavior_fromFraction, fromFraction)
                toFraction = getFloat(StyleableIds.FadeBehavior_toFraction, toFraction)
            }.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            // Height 300 and scroll range 200 give collapseRange 100; a bottom of 200 then gives
            // (200 - 100) / 200 = 0.5.
            val collapseRange = dependency.height.toFloat() - dependency.totalScrollRange
            val bottomRectRange = dependency.getBottom() - collapseRange
            val bottomRatio = bottomRectRange / (dependency.height - collapseRange)

            // Ratios outside fromFraction..toFraction clamp to the end alphas, so with fractions
            // 0.5..1 a ratio of 0.5 yields fromAlpha.
            val factor = ((bottomRatio - fromFraction)) / (toFraction - fromFraction)
            val alphaModifier = factor.coerceIn(0f, 1f)
            val newAlpha = fromAlpha + alphaModifier * (toAlpha - fromAlpha)
            child.alpha = newAlpha
        }
        // False tells CoordinatorLayout that the child's size and position were not changed; only
        // its alpha was.
        return false
    }
}
