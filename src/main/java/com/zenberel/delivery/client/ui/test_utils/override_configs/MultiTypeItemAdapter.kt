/*
 * Shows a fixed list of view items in a RecyclerView and picks each row's holder from the item's
 * own view type. RecyclerView asks getItemViewType for each position and passes that value to
 * onCreateViewHolder, which inflates a switch or text-input holder. onBindViewHolder then hands
 * the item to that holder through bind.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintSwitchBinding
import app.ui.binding.TextInputBinding
import app.compose.ui.CheckboxViewHolder
import app.compose.ui.TextInputViewHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.res.LayoutIds

class MultiTypeItemAdapter(
    private val viewItems: List<BaseViewItem>,
) : RecyclerView.Adapter<BaseViewHolder>() {
    fun bind(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(viewItems[position])
    }

    /**
     * Only the two layout ids below are handled. An item that reports any other viewType makes
     * this throw when its row is first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            LayoutIds.constraintSwitch -> {
                val binding = ConstraintSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(binding)
            }
            LayoutIds.textInput -> {
                val binding = TextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextInputViewHolder(binding)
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
