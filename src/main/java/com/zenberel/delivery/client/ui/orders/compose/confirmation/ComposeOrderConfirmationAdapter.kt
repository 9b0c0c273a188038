/*
 * Shows the order confirmation screen as a RecyclerView list of BaseViewItem rows, each drawn by a
 * view holder chosen from the item's viewType. submitList replaces the whole list and diffs it
 * against the previous one, so that only changed rows are notified. onBindViewHolder then reads
 * the new list by position and passes the item to the holder's bind.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import address.AddressViewHolder
import app.address.AddressViewItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.peldazo.PeldaZoViewHolder
import app.ui.binding.AvatarRowBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.TitledRowBinding
import icontextrow.IconTextRowViewHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.orderdetails.GeneralInfoViewItem
import app.orderdetails.OrderGeneralInfoViewHolder
import app.res.LayoutIds
import ui.sameday.SameDayInfoViewHolder
import subheader.SubheaderViewHolder

class ComposeOrderConfirmationAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var items = listOf<BaseViewItem>()

    override fun getItemCount() = items.size
    /**
     * The item's viewType is the key that onCreateViewHolder switches on, so it must be one of the
     * six LayoutIds handled there.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        this.bindItem(holder, position)
    }

    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        val viewItem = items[position]
        viewHolder.bind(viewItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each LayoutIds value maps to one holder type. Any other view type throws
        // IllegalStateException when its row is created.
        val holder = when (viewType) {
            LayoutIds.iconTextRowLayout -> IconTextRowViewHolder(
                IconTextRowBinding.inflate(inflater, parent, false)
            )
            LayoutIds.cardItem -> OrderGeneralInfoViewHolder(CardItemBinding.inflate(inflater, parent, false))
            LayoutIds.titledRow -> SameDayInfoViewHolder(TitledRowBinding.inflate(inflater, parent, false))
            LayoutIds.linearText -> SubheaderViewHolder(LinearTextBinding.inflate(inflater, parent, false))
            LayoutIds.itemRow -> AddressViewHolder(ItemRowBinding.inflate(inflater, parent, false))
            LayoutIds.layoutAvatarRow -> PeldaZoViewHolder(
                AvatarRowBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type")
        }
        return holder
    }

    fun submitList(value: List<BaseViewItem>) {
        // The old list is kept for the diff. items is swapped first so that the bind calls
        // triggered by dispatchUpdatesTo read the new list.
        val old = items
        this.items = value

        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize() = value.size
            // Rows count as the same item only when they are equal. An unequal pair is reported as
            // a removal plus an insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = old[oldItemPosition]
                val n = value[newItemPosition]
                return o == n
            }

            // Two AddressViewItems with the same id, or two GeneralInfoViewItems, count as
            // unchanged. Every other pair is reported as changed and gets rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = old[oldItemPosition]
                val n = value[newItemPosition]
                return when {
                    (o is AddressViewItem && n is AddressViewItem) -> o.id == n.id
                    (o is GeneralInfoViewItem && n is GeneralInfoViewItem) -> true
                    else -> false
                }
            }
        }
        val diffIds = DiffUtil.calculateDiff(diffCallback)
        diffIds.dispatchUpdatesTo(this)
    }
}
