/*
 * Puts half-spacing gaps between grid cells and leaves no gap on the left, right or top edges of
 * the grid.
 */
package ru.mibetec.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with spanCount 3, position 4 gives column 1, so both side offsets become
        // spacing/2.
        val column = position % spanCount

        outRect.left = if (column == 0) 0 else spacing / 2
        outRect.right = if (column == spanCount - 1) 0 else spacing / 2
        outRect.top = if (position < spanCount) 0 else spacing / 2
        outRect.bottom = spacing / 2
    }
}
