/*
 * DiffUtil callback for the order info list. It treats items as the same when their titles match
 * and compares contents with equals.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import androidx.recyclerview.widget.DiffUtil

class OrderInfoDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    // Items are identified by their title
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Safe casts give null for other element types, so two such elements compare as the same
        // item because null equals null.
        val oldItem = oldList[oldItemPosition] as? OrderInfoItem
        val newItem = newList[newItemPosition] as? OrderInfoItem

        return oldItem?.title == newItem?.title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For OrderInfoItem, data class equals compares both title and text.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
