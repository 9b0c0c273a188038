/*
 * Shows a list of DateItem rows, every one built from the same FrameTextBinding layout and wired
 * to onDateClicked. setItems swaps the list and computes a DiffUtil diff, so only rows that differ
 * are changed. Rows are matched by their date, and two matched rows count as unchanged when the
 * whole DateItem is equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import dates.DateItem
import dates.DateViewHolder

class SameDayDateAdapter(
    private val onDateClicked: (DateItem) -> Unit,
) : RecyclerView.Adapter<DateViewHolder>() {

    /**
     * Replaced only by setItems; every position the RecyclerView passes in indexes into this list.
     */
    private var items: List<DateItem> = listOf()

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        bind(holder, position)
    }

    fun bind(viewHolder: DateViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FrameTextBinding.inflate(inflater, parent, false)
        return DateViewHolder(binding, onDateClicked)
    }

    fun setItems(items: List<DateItem>) {
        val oldItems = this.items
        this.items = items
        // The field is assigned before the diff is dispatched because dispatchUpdatesTo can
        // trigger rebinding, which reads items and must see the new list.
        val diff = DateDiffCallback(oldItems, items)
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    class DateDiffCallback(
        private val oldItems: List<DateItem>,
        private val newItems: List<DateItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Identity is the date alone, so a row whose label changed for the same date is
            // updated in place rather than removed and reinserted.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }
}
