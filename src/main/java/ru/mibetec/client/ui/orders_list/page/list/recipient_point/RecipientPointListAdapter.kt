/*
 * Drives a RecyclerView of recipient point rows, optionally with a ProgressItem at the top or
 * bottom, and applies every list change through a DiffUtil pass. updateItems swaps in a new list,
 * and the header and footer setters add or remove the progress entry through updateItems.
 * computeItemId supplies the identity that getItemId and the diff callback share. getItemViewType
 * returns a layout resource id, which onCreateViewHolder inflates and maps to a holder.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ProgressFrameBinding
import app.view.binding.ProgressOverlayBinding
import app.view.binding.SummaryRowBinding
import listitems.ListItem
import listitems.ProgressItem
import listitems.ProgressViewHolder
import listitems.SpacerViewHolder
import app.ui.resources.LayoutResources
import ru.mibetec.model.order.local.RecipientPoint

class RecipientPointListAdapter(
    private val clickListener: ((RecipientPoint.PointId) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateItems, so the old list stays intact for diffing.
     */
    private var items: List<ListItem> = emptyList()
    private var footerShown = false
    private var headerShown = false

    /**
     * A point id value of 7 gives 107. The offset keeps non-negative point ids off 0 and 1, which
     * belong to progress entries at index 0 and elsewhere. Other types return NO_ID.
     */
    private fun computeItemId(item: ListItem, position: Int?): Long {
        return when (item) {
            is RecipientPointItem -> item.recipientPointId.value + 100  // To avoid collision with constant ids
            is ProgressItem -> if (position == 0) 0L else 1L // There could be only 2 progress items
            else -> RecyclerView.NO_ID
        }
    }

    /**
     * Adds the trailing ProgressItem only when no ProgressItem is present anywhere. Hiding removes
     * the first ProgressItem found, because list minus drops only one occurrence.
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
     * Works like setFooterVisible but inserts at index 0, where the entry gets the overlay layout
     * and id 0.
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

    override fun getItemId(position: Int): Long {
        return computeItemId(items[position], position)
    }

    /**
     * A ProgressItem's layout depends on its index: the overlay layout at 0 and the frame layout
     * elsewhere. The result is a layout id, so onCreateViewHolder can inflate it as given.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is RecipientPointItem -> LayoutResources.recipientPointLayout
            is ProgressItem -> when (position) {
                0 -> LayoutResources.progressOverlayLayout
                else -> LayoutResources.progressFrameLayout
            }
            else -> -1
        }
    }

    /**
     * The new list is stored before dispatching, because the notify calls lead RecyclerView to
     * read the size and bind data from items.
     */
    fun updateItems(value: List<ListItem>) {
        val oldList = items

        items = value

        DiffUtil.calculateDiff(RecipientPointDiffCallback(oldList, value, this)).dispatchUpdatesTo(this)
    }

    /**
     * Only point rows carry data, and progress holders need nothing bound. The cast holds because
     * onCreateViewHolder builds a RecipientPointItemViewHolder for that view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is RecipientPointItem) {
            (viewHolder as RecipientPointItemViewHolder).bind(
                position,
                item,
                clickListener
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(viewType, parent, false)

        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (viewType) {
            LayoutResources.recipientPointLayout -> RecipientPointItemViewHolder(
                SummaryRowBinding.bind(
                    view
                )
            )

            LayoutResources.progressFrameLayout -> ProgressViewHolder(
                ProgressFrameBinding.bind(
                    view
                )
            )

            LayoutResources.progressOverlayLayout -> SpacerViewHolder(
                ProgressOverlayBinding.bind(
                    view
                )
            )

            else -> throw RuntimeException("Wrong viewType")
        }
    }

    private class RecipientPointDiffCallback(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>,
        private val adapter: RecipientPointListAdapter
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * The same id means the same item, so a point whose fields changed is reported as changed
         * in place. Entries of unknown types all share NO_ID and therefore match each other.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return adapter.computeItemId(oldItem, oldItemPosition) == adapter.computeItemId(newItem, newItemPosition)
        }
    }
}
