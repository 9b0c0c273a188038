/*
 * Shows a fixed list of view items whose only supported type is the two-text layout, each bound
 * through a ButtonViewHolder. An item's viewType goes from getItemViewType to onCreateViewHolder,
 * and onBindViewHolder passes the item to its holder through bind.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding2
import app.compose.ui.ButtonViewHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.res.LayoutIds

class ViewItemAdapter(
    private val viewItems: List<BaseViewItem>,
) : RecyclerView.Adapter<BaseViewHolder>() {
    fun bind(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(viewItems[position])
    }

    /**
     * Any viewType other than LayoutIds.twoText throws when its row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            LayoutIds.twoText -> {
                val binding = TwoTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    override fun getItemCount(): Int = viewItems.size

    override fun getItemViewType(position: Int): Int {
        return viewItems[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bind(holder, position)
    }
}
