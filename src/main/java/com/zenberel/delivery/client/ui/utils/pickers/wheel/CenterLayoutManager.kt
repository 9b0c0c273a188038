/*
 * Keeps the picker's chosen item at the vertical centre of the list: instant jumps are offset by
 * half the free space, and smooth scrolls use a nested scroller that aims the item's centre at the
 * list's centre. Both sizes come from dimension resources, not from measured views.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds

/**
 * Корректные расчёты смещения пикера
 */
internal class CenterLayoutManager(
    private val context: Context,
    private val recyclerView: RecyclerView
) : LinearLayoutManager(context) {

    private val recyclerHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerHeight)
    }
    private val itemHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerItemHeight)
    }

    override fun scrollToPosition(position: Int) {
        // The offset puts the item's top at (listHeight − itemHeight) / 2; with 300 px and 60 px
        // that is 120, so the item spans 120–180 around the midpoint 150.
        super.scrollToPositionWithOffset(position, (recyclerHeight - itemHeight) / 2)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: CenterSmoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }


    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns box centre minus view centre and ignores snapPreference: box 0–300 and view
            // 400–460 give 150 − 430 = −280.
            return (boxStart + (boxEnd - boxStart) / 2 -
                    (viewStart + (viewEnd - viewStart) / 2))
        }
    }
}
