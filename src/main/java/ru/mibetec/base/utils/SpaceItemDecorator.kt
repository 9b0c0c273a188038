/*
 * Adds a fixed gap on one chosen side of each RecyclerView item, except for adapter positions
 * listed as excluded.
 */
package ru.mibetec.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorator(
    private val side: Side,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private var includedPositions: Set<Int>? = null
    private var excludedPositions: Set<Int> = setOf()

    /**
     * Replaces the whole excluded set. The new set is read on the next getItemOffsets call, and
     * this method triggers no relayout by itself.
     */
    fun setExcludedPositions(excludedPositions: Set<Int>) {
        this.excludedPositions = excludedPositions
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)

        if (includedPositions?.contains(pos) == false) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (excludedPositions.contains(pos)) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // Only one side gets the gap: with BOTTOM and spacing 16, outRect is (0, 0, 0, 16), which
        // gives 16 px below each item.
        when (side) {
            Side.TOP -> outRect.set(0, spacing, 0, 0)
            Side.BOTTOM -> outRect.set(0, 0, 0, spacing)
            Side.LEFT -> outRect.set(spacing, 0, 0, 0)
            Side.RIGHT -> outRect.set(0, 0, spacing, 0)
        }
    }

    enum class Side {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
