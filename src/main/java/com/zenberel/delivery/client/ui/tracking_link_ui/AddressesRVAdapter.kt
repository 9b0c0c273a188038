/*
 * Binds AddressItemView rows into two-text holders and reports clicks by position through the
 * optional callback. setItems swaps in the new list and sends a DiffUtil diff, so only the rows
 * that differ are updated.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding2
import ru.mibetec.base.utils.setThrottledClickListener

class AddressesRVAdapter(
    val onAddressSelected: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AddressItemView> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            TwoTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Set again on every bind. The position captured is the bind-time index, and that index is
        // passed on.
        viewHolder.itemView.setThrottledClickListener {
            onAddressSelected?.invoke(position)
        }
        (viewHolder as AddressViewHolder).bind(items[position])
    }

    fun setItems(items: List<AddressItemView>) {
        // The old list is kept so the diff can compare it with the new one.
        val oldItems: List<AddressItemView> = this.items
        this.items = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = items.size

            // Both checks use whole-value equality, so an edited row counts as a removal plus an
            // insertion. For example, changing only the address of row 2 removes that row and
            // inserts a new one.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == items[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == items[newItemPosition]
            }
        })
        result.dispatchUpdatesTo(this)
    }
}
