/*
 * A NestedScrollView that can scroll a nested child to its top and keeps the focused view in sight
 * after a size change. getChildOffsetY adds up the left and top of the child and of each parent up
 * to this view, giving the child's y in content coordinates. scrollToChild subtracts the current
 * scrollY from that offset and smooth-scrolls by the difference. onSizeChanged acts only when the
 * focused descendant was visible within the old height. It then scrolls it on screen with a 16 dp
 * margin.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.utils.DisplayUtils

class BaseScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : NestedScrollView(context, attrs, defStyleAttr) {

    private val scrollMargin = DisplayUtils.dpToPx(context, 16)

    private fun isDescendantVisible(descendant: View, delta: Int, height: Int): Boolean {
        val rect = Rect()
        descendant.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(descendant, rect)
        // Visible means the rect overlaps the window scrollY..scrollY+height, widened by delta;
        // for example, a rect spanning 100..150 with scrollY 120 and height 40 passes, since 150
        // >= 120 and 100 <= 160.
        return (rect.bottom + delta >= scrollY
                && rect.top - delta <= scrollY + height)
    }

    fun getChildOffsetY(child: View): Int {
        val offset = Point()
        val parent = child.parent
        accumulateOffset(parent, child, offset)
        return offset.y
    }

    private fun accumulateOffset(nextParent: ViewParent, nextChild: View, accumulatedOffset: Point) {
        // Each parent up to this view is cast to ViewGroup; the recursion stops once the parent is
        // this view.
        val parent = nextParent as ViewGroup
        accumulatedOffset.x += nextChild.left
        accumulatedOffset.y += nextChild.top
        if (parent == this) {
            return
        }
        accumulateOffset(parent.parent, parent, accumulatedOffset)
    }

    /**
     * Scroll [child] to the top of this scroll view.
     */
    fun scrollToChild(child: View) {
        val x = 0
        // For example, a child at offset 500 with scrollY 200 gives a smooth scroll of 300.
        val y = getChildOffsetY(child) - scrollY
        smoothScrollBy(x, y)
    }

    /**
     * Keeps the focused view on screen after the size of this view changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val focusedView = findFocus()
        if (focusedView != null && this != focusedView && isDescendantVisible(focusedView, 0, oldh)) {
            val rect = Rect()
            focusedView.getDrawingRect(rect)
            offsetDescendantRectToMyCoords(focusedView, rect)
            val correspondingScrollPositionOnScreen = height + scrollY
            // A focused rect that ends below the visible bottom scrolls down an extra margin; one
            // that starts above scrollY scrolls up an extra margin.
            val scrollDelta = if (rect.bottom + scrollMargin > correspondingScrollPositionOnScreen) {
                computeScrollDeltaToGetChildRectOnScreen(rect) + scrollMargin
            } else if (rect.top - scrollMargin < scrollY) {
                computeScrollDeltaToGetChildRectOnScreen(rect) - scrollMargin
            } else {
                0
            }
            scrollBy(0, scrollDelta)
        }
    }

    companion object
}
