/*
 * Feeds a list of date items into a RecyclerView, one DateViewHolder per item built from a
 * single-text layout, and smoothly scrolls the list to whichever item is tapped. The adapter keeps
 * its RecyclerView reference only between attach and detach, and item clicks use that reference to
 * scroll.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding
import ui.timepicker.dates.DateViewHolder
import ui.timepicker.dates.DateViewModel

class TimePickerAdapter : RecyclerView.Adapter<DateViewHolder>(),
    DateViewHolder.ItemClickListener {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while it is null, item clicks do
     * nothing.
     */
    private var recyclerView: RecyclerView? = null

    var items: List<DateViewModel> = ArrayList()
        set(value) {
            field = value
            // Any new list redraws every row, since no diff against the old list is made.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding, this)
    }

    override fun onItemClick(position: Int) {
        recyclerView?.smoothScrollToPosition(position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
