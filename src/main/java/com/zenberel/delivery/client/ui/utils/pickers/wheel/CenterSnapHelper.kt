/*
 * Snaps the nearest item to the centre after a drag or fling, except while the first or last item
 * is fully on screen, where no snap happens.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class CenterSnapHelper : LinearSnapHelper() {

    /**
     * True only when neither the first nor the last adapter item is completely visible; with an
     * empty adapter the last position is -1, which equals itemCount − 1, so the result is false.
     */
    private fun isBetweenEdgeItems(manager: LinearLayoutManager): Boolean {
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return false
        } else {
            val lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()
            val itemCount = manager.itemCount
            return lastVisiblePosition != itemCount - 1
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if(layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        return if (isBetweenEdgeItems(layoutManager)) {
            super.findSnapView(layoutManager)
        } else {
            null
        }

    }
}
