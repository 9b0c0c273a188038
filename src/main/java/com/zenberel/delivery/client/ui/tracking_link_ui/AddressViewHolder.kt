package com.zenberel.delivery.client.ui.tracking_link_ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding2

class AddressViewHolder(
    private val binding: TwoTextBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The first text shows the number, the second the address.
     */
    fun bind(item: AddressItemView) {
        binding.firstText.text = item.number.toString()
        binding.secondText.text = item.address
    }
}
