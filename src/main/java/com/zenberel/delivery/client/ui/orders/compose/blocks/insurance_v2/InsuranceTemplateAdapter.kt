/*
 * Shows insurance templates in a RecyclerView whose rows come from insuranceTemplateDelegate, and
 * animates list changes with DiffUtil. Every update, including one made through setItems, goes
 * through submitList. That method stores the new list first and then dispatches the diff against
 * the previous list.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.mibetec.base.ui.adapter.AdapterItem

/** Rows are bound by InsuranceTemplateDelegate. */
internal class InsuranceTemplateAdapter(onInsuranceTemplateClicked: (InsuranceTemplateViewItem) -> Unit) :
    ListDelegationAdapter<List<AdapterItem>>(
        insuranceTemplateDelegate(onInsuranceTemplateClicked)
    ) {

    /**
     * Routing the base setter here gives callers of setItems diff-based updates instead of a bare
     * list swap.
     */
    override fun setItems(items: List<AdapterItem>?) {
        this@InsuranceTemplateAdapter.submitList(items)
    }

    fun submitList(list: List<AdapterItem>?) {
        val oldItems = items.orEmpty() as List<AdapterItem>
        val newItems = list.orEmpty()

        // The new list must already be stored before the diff is dispatched, since the
        // notifications make the view rebind against the adapter's current items.
        super.setItems(list)

        DiffUtil
            .calculateDiff(InsuranceTemplateDiffCallback(oldItems, newItems))
            .dispatchUpdatesTo(this)
    }

    class InsuranceTemplateDiffCallback(
        private val oldItems: List<AdapterItem>,
        private val newItems: List<AdapterItem>
    ) : DiffUtil.Callback() {
        /**
         * Items are data classes, so a change in title, code or selection counts as changed
         * content and rebinds that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        // Any two template items count as the same item; content equality decides about rebinding
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] is InsuranceTemplateViewItem
                && newItems[newItemPosition] is InsuranceTemplateViewItem
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
