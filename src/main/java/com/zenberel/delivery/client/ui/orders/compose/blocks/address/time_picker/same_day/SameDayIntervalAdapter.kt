/*
 * Shows a list of IntervalItem rows, all inflated from ConstraintTextBinding and wired to
 * onDeliveryIntervalClicked. setItems replaces the list and runs a DiffUtil diff on the calling
 * thread, then sends only the changes to the RecyclerView. Rows are matched by their interval, and
 * unchanged rows are those whose whole IntervalItem is equal, so a relabelled slot is rebound in
 * place.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import intervals.IntervalItem
import intervals.IntervalViewHolder

class SameDayIntervalAdapter(
    private val onDeliveryIntervalClicked: (IntervalItem) -> Unit,
) : RecyclerView.Adapter<IntervalViewHolder>() {

    /**
     * Changed only through setItems; onBindViewHolder and getItemViewType index into it by adapter
     * position.
     */
    private var items: List<IntervalItem> = listOf()

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) {
        bind(holder, position)
    }

    fun bind(viewHolder: IntervalViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ConstraintTextBinding.inflate(inflater, parent, false)
        return IntervalViewHolder(binding, onDeliveryIntervalClicked)
    }

    fun setItems(items: List<IntervalItem>) {
        val oldItems = this.items
        // This must happen before dispatchUpdatesTo, since the dispatched updates may rebind rows
        // from items right away.
        this.items = items
        val diff = IntervalDiffCallback(oldItems, items)
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    class IntervalDiffCallback(
        private val oldItems: List<IntervalItem>,
        private val newItems: List<IntervalItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Two rows are the same row when their interval values are equal; areContentsTheSame
            // then decides whether the row needs rebinding.
            return oldItem.interval == newItem.interval
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }
}
