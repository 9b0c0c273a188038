/*
 * Wraps LinearSnapHelper and clamps its fling target to a window around the item currently
 * snapped.
 */
package snap

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal list settle on an item after a scroll; one fling moves at most
 * [maxFlingItems] items from the one in place.
 */
fun attachSnapHelper(recyclerView: RecyclerView, maxFlingItems: Int) {
    object : LinearSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // With no snapped view there is nothing to measure from, so the unclamped target is
            // returned.
            val current = findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return target
            if (target == RecyclerView.NO_POSITION) return target
            // Example: current 5, maxFlingItems 2 and a raw target of 10 give 7. A negative
            // maxFlingItems makes coerceIn throw IllegalArgumentException.
            return target.coerceIn(current - maxFlingItems, current + maxFlingItems)
        }
    }.attachToRecyclerView(recyclerView)
}
