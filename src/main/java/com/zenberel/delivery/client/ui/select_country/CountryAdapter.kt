/*
 * Shows a list of country rows in a RecyclerView and animates the change from one list to the
 * next. submitItems swaps the backing list and lets DiffUtil dispatch the insert, remove, move and
 * change events. onCreateViewHolder builds a CountryViewHolder that receives the click callback,
 * and onBindViewHolder hands each item to its holder.
 */
package com.zenberel.delivery.client.ui.select_country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.IconPairTitleBinding
import model.CountryItem
import viewholder.CountryViewHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem

class CountryAdapter(
    private val onCountryClicked: (CountryItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<BaseViewItem> = listOf()

    /**
     * The field is replaced before the diff is dispatched, so getItemCount and binding already see
     * the new list when the notifications arrive.
     */
    fun submitItems(value: List<BaseViewItem>) {
        val oldItems = items
        items = value

        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size

                override fun getNewListSize() = value.size

                // Rows match only when both are CountryItem holding the very same country
                // instance, compared by reference. An item of any other type never matches, so it
                // is treated as removed and inserted again.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldItems[oldItemPosition]
                    val newItem = value[newItemPosition]
                    return oldItem is CountryItem
                            && newItem is CountryItem
                            && oldItem.country === newItem.country
                }

                // Relies on the items' own equals to decide whether a matched row must be rebound.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition] == value[newItemPosition]
            }
        ).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Only this view type is supported. An item that reports any other viewType makes
            // creation throw.
            ResourceIds.countryItem -> CountryViewHolder(
                IconPairTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onCountryClicked
            )
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }
}
