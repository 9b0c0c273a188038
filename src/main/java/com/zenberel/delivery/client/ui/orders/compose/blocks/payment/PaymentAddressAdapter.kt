/*
 * Shows the payment address rows in a RecyclerView, building every row with the same view holder
 * and passing taps to the given callback. `setItems` replaces the list and lets DiffUtil send the
 * matching change events, so the adapter only ever shows the newest list it was given.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarRowBinding
import paymentaddress.AddressItem
import paymentaddress.PaymentViewHolder

class PaymentAddressAdapter(private val onPaymentAddressClicked: (AddressItem) -> Unit) : RecyclerView.Adapter<PaymentViewHolder>() {

    /**
     * Replaced only by `setItems`, which is the only path that tells the RecyclerView about
     * changes.
     */
    private var items: List<AddressItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        LayoutInflater.from(parent.context)
        return PaymentViewHolder(
            AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onPaymentAddressClicked = onPaymentAddressClicked
        )
    }

    override fun onBindViewHolder(viewHolder: PaymentViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes from each item, but `onCreateViewHolder` builds the same holder for
     * every type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun setItems(value: List<AddressItem>) {
        val oldList = items
        // The new list is stored before the diff is dispatched, so binds that run during the
        // update already read from it.
        items = value
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = value.size
            // Rows count as the same item only when they are fully equal, and their contents count
            // as the same when their `index` values match.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = value[newItemPosition]
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = value[newItemPosition]
                return oldItem.index == newItem.index
            }
        })
        diffResult.dispatchUpdatesTo(this)
    }
}
