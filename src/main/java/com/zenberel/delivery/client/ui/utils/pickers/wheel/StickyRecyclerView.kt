/*
 * A vertical picker list that keeps one item centred and reports which item sits there. The init
 * block joins CenterLayoutManager for centred jumps and smooth scrolls, OffsetItemDecoration for
 * end padding and CenterSnapHelper for snapping; a scroll listener then finds the item under the
 * midpoint after each scroll step. centeredPosition holds the last item found, so the listener
 * hears only of a change.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds

/**
 * View-обертка над RecyclerView для создания эффекта дискретного снаппинга центральной позиции
 */
internal class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val recyclerHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerHeight)
    }
    private val itemHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerItemHeight)
    }
    private lateinit var llManager: CenterLayoutManager

    var onItemCenteredListener: OnItemCenteredListener? = null
    private var centeredPosition: Int = 0

    interface OnItemCenteredListener {
        fun onItemCentered(position: Int)
    }

    init {
        setHasFixedSize(true)
        llManager = CenterLayoutManager(context, this)
        setLayoutManager(llManager)

        val snapHelper: CenterSnapHelper = CenterSnapHelper()
        addItemDecoration(OffsetItemDecoration(context))
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            private var scrollState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll events that arrive while the state is idle, as after selectPosition's
                // instant jump, are skipped, so only drags, flings and smooth scrolls notify the
                // listener.
                if (scrollState == SCROLL_STATE_IDLE)
                    return
                // Posting waits until the current layout pass ends, so the child positions read in
                // updateCenteredItem are up to date.
                recyclerView.post {
                    updateCenteredItem(true)
                }
            }
        })
        // Records the item centred after the first layout without calling the listener.
        post {
            updateCenteredItem(false)
        }
    }

    /** Centres the item at position at once, without telling the listener. */
    fun selectPosition(position: Int) {
        centeredPosition = position
        scrollToPosition(position)
    }

    /** Scrolls smoothly until the item at position is centred; the listener hears of it. */
    fun scrollToItem(position: Int) {
        smoothScrollToPosition(position)
    }

    private fun updateCenteredItem(callListener: Boolean) {
        val firstVisibleItem = llManager.findFirstVisibleItemPosition()
        val lastVisibleItem = llManager.findLastVisibleItemPosition()
        if (firstVisibleItem > lastVisibleItem)
            return
        for (pos in firstVisibleItem..lastVisibleItem) {
            val viewHolder = findViewHolderForAdapterPosition(pos)
            val view = viewHolder?.itemView ?: continue
            val coords = IntArray(2)
            getLocationInWindow(coords)
            val coords2 = IntArray(2)
            view.getLocationInWindow(coords2)
            // Both points are in window coordinates, so the difference is the item's top relative
            // to this list's top; the bottom adds the item height from the resource.
            val yStart = (coords2[1]) - coords[1]
            val yEnd = (coords2[1] + itemHeight) - coords[1]
            // The midpoint comes from the picker height resource: with 300 px it is 150, so an
            // item whose top is 120 and height is 60 spans 120–180 and matches.
            if ((yStart..yEnd).contains(recyclerHeight / 2)
                && centeredPosition != pos) {
                if (callListener)
                    onItemCenteredListener?.onItemCentered(pos)
                centeredPosition = pos
                break
            }
        }
    }
}
