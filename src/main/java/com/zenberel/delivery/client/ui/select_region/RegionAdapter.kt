/*
 * Shows a list of region rows in a RecyclerView and sends row taps to the callback given to the
 * constructor. The owner passes each new list to setRegions, which works out the difference from
 * the previous list and tells the RecyclerView only which rows were added, removed or changed.
 * Every row is built as a RegionViewHolder from the same layout and receives the shared click
 * callback. Rows are bound through BaseViewHolder.bind.
 */
package com.zenberel.delivery.client.ui.select_region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import recycler.BaseViewHolder
import recycler.BaseViewItem
import com.zenberel.delivery.client.databinding.ProgressOverlayVerticalBinding

class RegionAdapter(
    private val onRegionClicked: (RegionViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var regions: List<BaseViewItem> = emptyList()

    /**
     * The old list is kept before replacing it so DiffUtil can compare the old and new lists. The
     * diff runs on the calling thread. The field is swapped before dispatchUpdatesTo, so any count
     * or bind calls made during dispatch already see the new list.
     */
    fun setRegions(value: List<BaseViewItem>) {
        val oldValue = regions
        regions = value
        val result = DiffUtil.calculateDiff(RegionDiffCallback(oldValue, value))
        result.dispatchUpdatesTo(this)
    }

    fun bindRegionViewHolder(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(regions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only the region view type is supported. Any item that reports another viewType ends here
        // in an IllegalStateException from error().
        return when (viewType) {
            ViewIds.viewTypeRegion -> {
                val binding = ProgressOverlayVerticalBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RegionViewHolder(binding, onRegionClicked)
            }
            else -> error("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder subclasses.
        bindRegionViewHolder(holder as BaseViewHolder, position)
    }

    override fun getItemCount(): Int {
        return regions.size
    }

    override fun getItemViewType(position: Int): Int {
        return regions[position].viewType
    }

    class RegionDiffCallback(
        private val oldList: List<BaseViewItem>,
        private val newList: List<BaseViewItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Two items are treated as the same item only when both are RegionViewModel with equal
         * regionId. Items of any other type never match, so DiffUtil treats them as a removal plus
         * an insertion. For example, old id 7 and new id 7 match here, even if their selection
         * differs.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return oldItem is RegionViewModel && newItem is RegionViewModel
                    && oldItem.region.regionId == newItem.region.regionId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Uses data-class equality on region, isSelected and isLoading. For example, id 7
            // going from isSelected=false to true matches in areItemsTheSame but fails here, so
            // that row is rebound.
            return oldItem == newItem
        }
    }
}
