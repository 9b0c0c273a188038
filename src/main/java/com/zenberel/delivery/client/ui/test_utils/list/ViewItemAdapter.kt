/*
 * Adapter over a fixed list of view items: getItemViewType reports each item's own view type,
 * onCreateViewHolder builds a holder for that type, and onBindViewHolder passes the item at that
 * position to it. Only the frame-text type is handled, and any other type throws.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import holders.FrameTextViewHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.res.LayoutIds

class ViewItemAdapter(private val viewItems: List<BaseViewItem>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        LayoutIds.frameText -> {
            val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FrameTextViewHolder(binding)
        }
        else -> error("Unknown view type")
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Binding relies on the item's type having chosen this holder in onCreateViewHolder.
        viewHolder.bind(viewItems[position])
    }

    override fun getItemViewType(pos: Int): Int {
        return viewItems[pos].viewType
    }

    override fun getItemCount(): Int {
        return viewItems.size
    }
}
