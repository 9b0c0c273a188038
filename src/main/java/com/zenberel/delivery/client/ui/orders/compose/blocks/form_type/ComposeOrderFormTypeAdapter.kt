/*
 * Shows the order form types as a horizontal list of cards in a RecyclerView and forwards click,
 * long-click and disclosure-icon taps on a card to the three callbacks passed in. A new list goes
 * in through setItems, which diffs it against the current list by form type and notifies the
 * RecyclerView of only the changed rows. Each created view holder gets its width from how many
 * items the list holds at that moment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeViewHolder
import app.ui.binding.ImageTextBarrierBinding
import ru.mibetec.base.model.order.OrderFormType

class ComposeOrderFormTypeAdapter(
    private val onFormTypeClicked: (OrderFormType) -> Unit,
    private val onFormTypeLongClicked: (OrderFormType) -> Unit,
    private val onDisclosureIconViewClicked: (OrderFormType) -> Unit
) : RecyclerView.Adapter<FormTypeViewHolder>() {

    /**
     * Changed only by setItems; starts empty, so nothing is drawn until the first call.
     */
    private var items: List<FormTypeItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormTypeViewHolder {
        // Card width is set once, when the holder is created, from the item count at that moment;
        // with three or more items the layout's own width is kept, and recycled holders keep
        // whatever width they were created with.
        val itemView = ImageTextBarrierBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // A single item takes the available width, two items match the parent
        if (items.size == 1) {
            // Get available space
            val availableSpace = parent.width - parent.paddingStart - parent.paddingEnd
            // For example, a 400 px wide parent with 16 px padding on each side gives a 368 px
            // card.
            itemView.root.layoutParams.width = availableSpace
        } else if (items.size == 2) {
            itemView.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return FormTypeViewHolder(itemView, onFormTypeClicked, onFormTypeLongClicked, onDisclosureIconViewClicked)
    }

    override fun onBindViewHolder(viewHolder: FormTypeViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    fun setItems(value: List<FormTypeItem>) {
        // The callback must capture the old list before items is replaced, otherwise the diff
        // would compare the new list against itself.
        val diffCallback = FormTypeDiffCallback(items, value)

        // Assigned before dispatchUpdatesTo, because the notifications it sends make the
        // RecyclerView read getItemCount and onBindViewHolder from the new list.
        items = value

        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    class FormTypeDiffCallback(private val oldList: List<FormTypeItem>,
                               private val newList: List<FormTypeItem>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by form type alone, so a card with a changed title or amount is
            // updated in place rather than removed and re-inserted.
            return oldList[oldItemPosition].formType == newList[newItemPosition].formType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses FormTypeItem equality; when this returns false, DiffUtil issues a change for
            // that row and it is bound again.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
