/*
 * Shows a list of OrderFormParams as rows and forwards row clicks from each
 * AvailableServiceViewHolder to the two callbacks given at construction. The list is replaced
 * through DiffUtil, so only the positions that changed are notified. Row width is chosen when a
 * holder is created, based on how many items the list holds at that moment.
 */
package ru.mibetec.client.ui.orders_list.page.order.available_service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ItemRowBinding
import order.form.OrderFormParams
import ru.mibetec.base.model.order.OrderFormType

class AvailableServiceAdapter(
    private val onFormTypeClicked: (OrderFormType) -> Unit,
    private val onVehicleTypeClicked: (Long) -> Unit,
): RecyclerView.Adapter<AvailableServiceViewHolder>() {

    private var items = listOf<OrderFormParams>()

    fun setItems(value: List<OrderFormParams>) {
        val oldValue = items
        // Assigned before dispatching so that getItemCount and onBindViewHolder already see the
        // new list when the update notifications arrive.
        items = value
        val differResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldValue.size
            override fun getNewListSize(): Int = value.size

            // A row counts as the same item only when the whole params object is equal, so any
            // changed field makes DiffUtil treat it as a removal plus an insertion.
            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean =
                oldValue[oldItemPosition] == value[newItemPosition]


            // DiffUtil calls this only for pairs already matched above, so formType alone decides
            // whether the row is rebound in place.
            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean =
                oldValue[oldItemPosition].formType == value[newItemPosition].formType


        })
        differResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: AvailableServiceViewHolder, position: Int) {
        viewHolder.bind(
            viewItem = items[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableServiceViewHolder {
        val binding = ItemRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // Set full width if there is only one order box to show
        when (items.size) {
            1 -> {
                // Gives the width in pixels inside the parent's padding; for example, a 1080 px
                // wide parent with 32 px of padding on each side gives 1016 px. With three or more
                // items, the inflated layout width is kept.
                binding.root.layoutParams.width = parent.width - parent.paddingStart - parent.paddingEnd
            }
            // Fill all available space when there are two items
            2 -> {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return AvailableServiceViewHolder(binding, onFormTypeClicked, onVehicleTypeClicked)
    }
}
