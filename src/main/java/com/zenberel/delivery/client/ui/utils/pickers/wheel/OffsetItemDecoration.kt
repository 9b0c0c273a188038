/*
 * Pads the first item above and the last item below by half the space left around one item, so the
 * list can scroll far enough for either end item to sit at the centre.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds

/**
 * Отступ сверху у первого и снизу у последнего элемента, чтобы крайние элементы могли встать по центру
 */
internal class OffsetItemDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    private val recyclerHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerHeight)
    }
    private val itemHeight: Int by lazy {
        context.resources.getDimensionPixelSize(DimenIds.pickerItemHeight)
    }

    private fun setOffset(outRect: Rect, value: Int, isTop: Boolean) {
        when (isTop) {
            true -> outRect.top = value
            false -> outRect.bottom = value
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so items between the ends get no extra space.
        super.getItemOffsets(outRect, view, parent, state)
        val offset = (recyclerHeight - itemHeight) / 2
        // With a single item, position 0 matches first, so only the top padding is added; sizes of
        // 300 px and 60 px give 120 px.
        when {
            parent.getChildAdapterPosition(view) == 0 -> {
                setOffset(outRect, offset, true)
            }
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> {
                setOffset(outRect, offset, false)
            }
        }
    }

}
