/*
 * Shows a list of OrderFormParams in a RecyclerView, where each row is inflated from
 * ProgressBinding and filled by OnboardingOutroItemViewHolder. setItems swaps the backing list and
 * lets DiffUtil work out inserts, removals, moves and changes against the previous list. Two items
 * count as the same row when their formType matches, and as unchanged when they are equal.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import order.form.OrderFormParams
import ui.binding.ProgressBinding

class OnboardingOutroAdapter : RecyclerView.Adapter<OnboardingOutroItemViewHolder>() {
    private var items: List<OrderFormParams> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOutroItemViewHolder {
        val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingOutroItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OnboardingOutroItemViewHolder,
        position: Int
    ) = with(items[position]) {
        holder.bind(this)
    }

    override fun getItemCount() = items.size

    fun setItems(value: List<OrderFormParams>) {
        // The old list is kept before the swap so DiffUtil can compare it with the new one.
        // Dispatching the result then notifies only the rows that actually changed, instead of
        // refreshing the whole list.
        val oldItems = items
        items = value
        DiffUtil.calculateDiff(DiffCallback(oldItems, items)).dispatchUpdatesTo(this)
    }

    private class DiffCallback(
        private val oldItems: List<OrderFormParams>,
        private val newItems: List<OrderFormParams>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val item1 = oldItems[oldItemPosition]
            val item2 = newItems[newItemPosition]
            // Only formType identifies a row, so two items with equal formType are treated as one
            // entry even when their other fields differ.
            return item1.formType == item2.formType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val item1 = oldItems[oldItemPosition]
            val item2 = newItems[newItemPosition]
            // This relies on OrderFormParams equality: a row is rebound when equals reports a
            // difference.
            return item1 == item2
        }

    }

}
