/*
 * Tells DiffUtil how two adapter lists differ: items match by address string, and contents match
 * by full equality.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import androidx.recyclerview.widget.DiffUtil

internal class AddressItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as? AddressViewItem
        val newItem = newList[newItemPosition] as? AddressViewItem

        // Entries that are not AddressViewItem cast to null, so any two such entries count as the
        // same item, while an address entry never matches one.
        return oldItem?.address == newItem?.address
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
