/*
 * Binds one RegionViewModel into the inflated row and reports taps on the whole row to the
 * callback. The click listener is set once in init and reads the most recently bound item, so a
 * recycled holder always reports the region it currently shows.
 */
package com.zenberel.delivery.client.ui.select_region

import android.view.View
import recycler.BaseViewHolder
import recycler.BaseViewItem
import com.zenberel.delivery.client.databinding.ProgressOverlayVerticalBinding

class RegionViewHolder(
    private val binding: ProgressOverlayVerticalBinding,
    private val onRegionClicked: (RegionViewModel) -> Unit,
) : BaseViewHolder(binding.root) {

    private lateinit var data: RegionViewModel

    init {
        binding.root.setOnClickListener { onItemClicked(it) }
    }

    private fun onItemClicked(view: View) {
        onRegionClicked(data)
    }

    override fun bind(itemData: BaseViewItem) {
        // The cast requires the adapter to pass only RegionViewModel items, which matches the
        // single view type the adapter accepts.
        bindRegion(itemData as RegionViewModel)
    }

    fun bindRegion(data: RegionViewModel) {
        this.data = data
        binding.messageView.text = data.region.regionName
        // Both the selection icon and the progress bar use GONE rather than INVISIBLE, so a hidden
        // one takes no space in the row.
        binding.iconView.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
    }
}
