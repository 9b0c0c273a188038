/*
 * Feeds a RecyclerView with a mixed list of order rows, progress rows and a fragment-hosting row,
 * and applies every list change through a DiffUtil pass. Callers replace the whole list with
 * updateItems, or add and drop a ProgressItem with setHeaderVisible and setFooterVisible, which
 * also go through updateItems. computeItemId gives each entry a numeric identity that both
 * getItemId and the diff callback's areItemsTheSame use. getItemViewType returns a layout resource
 * id, which onCreateViewHolder inflates and maps to a holder class. The three listeners and the
 * FragmentManager are passed on to holders during binding.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.FragmentContainerBinding
import app.view.binding.ProgressFrameBinding
import app.view.binding.ProgressOverlayBinding
import app.view.binding.RateOrderBinding
import listitems.ListItem
import listitems.ProgressItem
import listitems.ProgressViewHolder
import listitems.SpacerViewHolder
import app.ui.resources.LayoutResources
import ru.mibetec.model.order.local.Order

class OrderListAdapter(
    private val clickListener: ((Order.OrderId) -> Unit)?,
    private val secondaryClickListener: ((Order.OrderId) -> Unit)?,
    private val actionListener: ((Order.OrderId, Int, Boolean) -> Unit)?,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The current snapshot is replaced as a whole by updateItems and never edited in place, so the
     * previous list stays intact for diffing.
     */
    private var items: List<ListItem> = emptyList()
    private var footerShown = false
    private var headerShown = false

    /**
     * Adding 100 keeps non-negative order ids clear of the fixed ids 0, 1 and 2, so an order with
     * id value 5 gets 105. A progress entry at index 0 gets 0 and at any other index gets 1, so a
     * header spinner and a footer spinner differ. Unknown types give NO_ID.
     */
    private fun computeItemId(item: ListItem, position: Int?): Long {
        return when (item) {
            is OrderItem -> item.orderId.value + 100  // To avoid collision with constant ids
            is ProgressItem -> if (position == 0) 0L else 1L // There could be only 2 progress items
            is OrdersListOrderProvider -> 2L // There is just one volume discount per orders list
            else -> RecyclerView.NO_ID
        }
    }

    /**
     * Appends a trailing ProgressItem only when no ProgressItem is in the list at all, so a
     * visible header spinner leaves the footer out. Hiding uses list minus, which drops only the
     * first ProgressItem it finds, wherever that entry is.
     */
    fun setFooterVisible(value: Boolean) {
        if (value) {
            if (!items.contains(ProgressItem)) {
                updateItems(items + ProgressItem)
            }
        } else {
            updateItems(items - ProgressItem)
        }
        footerShown = value
    }

    /**
     * Follows the same rule as setFooterVisible, but puts the ProgressItem at index 0, where
     * getItemViewType gives it the overlay layout and computeItemId gives it id 0.
     */
    fun setHeaderVisible(value: Boolean) {
        if (value) {
            if (!items.contains(ProgressItem)) {
                updateItems(listOf(ProgressItem) + items)
            }
        } else {
            updateItems(items - ProgressItem)
        }
        headerShown = value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position is passed so that a ProgressItem's id depends on where it sits.
     */
    override fun getItemId(position: Int): Long {
        return computeItemId(items[position], position)
    }

    /**
     * Returns a layout resource id rather than a small index, so onCreateViewHolder can inflate
     * the view type directly. A ProgressItem at index 0 gets the overlay layout, and at any other
     * index it gets the frame layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is OrderItem -> LayoutResources.orderItemLayout
            is ProgressItem -> when (position) {
                0 -> LayoutResources.progressOverlayLayout
                else -> LayoutResources.progressFrameLayout
            }
            is OrdersListOrderProvider -> LayoutResources.fragmentContainerLayout
            else -> -1
        }
    }

    /**
     * items must be set before dispatchUpdatesTo, because the notify calls it issues make
     * RecyclerView read getItemCount and bind from the new list. calculateDiff runs synchronously
     * on the calling thread.
     */
    fun updateItems(value: List<ListItem>) {
        val oldList = items
        items = value
        DiffUtil.calculateDiff(OrderListDiffCallback(oldList, value, this)).dispatchUpdatesTo(this)
    }

    /**
     * Only order and provider entries need data, and progress holders stay as inflated. The casts
     * rely on onCreateViewHolder mapping each view type to the matching holder class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is OrderItem) {
            (viewHolder as OrderItemViewHolder).bind(
                position,
                item,
                clickListener,
                secondaryClickListener,
                actionListener
            )
        } else if (item is OrdersListOrderProvider){
            (viewHolder as VolumeDiscountViewHolder).showFragment(fragmentManager)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        val view = inflater.inflate(viewType, parent, false)

        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (viewType) {
            LayoutResources.orderItemLayout -> OrderItemViewHolder(
                RateOrderBinding.bind(view)
            )
            LayoutResources.progressFrameLayout -> ProgressViewHolder(
                ProgressFrameBinding.bind(view)
            )
            LayoutResources.progressOverlayLayout -> SpacerViewHolder(
                ProgressOverlayBinding.bind(view)
            )
            LayoutResources.fragmentContainerLayout -> VolumeDiscountViewHolder(
                FragmentContainerBinding.bind(view)
            )
            else -> throw RuntimeException("Wrong viewType")
        }
    }

    private class OrderListDiffCallback(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>,
        private val adapter: OrderListAdapter
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Compares with equals, so an entry that keeps its id but has a changed field is reported
         * as changed in place rather than removed and inserted.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Identity is the computed id, so any two entries of types that computeItemId does not
         * know both yield NO_ID and count as the same item. Progress entries match only when both
         * are at index 0 or both are elsewhere.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return adapter.computeItemId(oldItem, oldItemPosition) == adapter.computeItemId(
                newItem, newItemPosition
            )
        }
    }
}
