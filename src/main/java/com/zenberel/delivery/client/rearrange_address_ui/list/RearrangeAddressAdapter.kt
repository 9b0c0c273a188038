/*
 * Shows address rows through one delegate and animates each list replacement. setItems keeps the
 * previous list, installs the new one, then computes a DiffUtil diff between the two on the
 * calling thread and dispatches it to this adapter.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.InsuranceTemplateViewItem
import app.ui.binding.RearrangeAddressItemBinding
import ru.mibetec.base.ui.adapter.AdapterItem

class RearrangeAddressAdapter(
    deleteClick: (item: RearrangeAddressItemView) -> Unit,
    draggerTouch: (holder: AdapterDelegateViewBindingViewHolder<RearrangeAddressItemView, RearrangeAddressItemBinding>) -> Unit,
) : ListDelegationAdapter<List<AdapterItem>>(rearrangeAddressDelegate(deleteClick, draggerTouch)) {

    override fun setItems(newItems: List<AdapterItem>?) {
        // Captured before super.setItems replaces the adapter's list; a null old or new list is
        // diffed as empty.
        val oldItems = items.orEmpty()
        val newList = newItems.orEmpty()
        super.setItems(newItems)
        DiffUtil.calculateDiff(DiffCallback(oldItems, newList)).dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldItems: List<AdapterItem>,
        private val newItems: List<AdapterItem>,
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            // Only a pair of InsuranceTemplateViewItem entries counts as the same item, so address
            // rows are reported as removed and inserted rather than moved or changed.
            return old is InsuranceTemplateViewItem && new is InsuranceTemplateViewItem
        }

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
