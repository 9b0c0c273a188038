package com.zenberel.delivery.client.ui.tracking_link_ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding

class AddressViewHolder(
    private val binding: TwoTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Label 1 shows the number, label 2 the address.
     */
    fun bind(item: AddressItemView) {
        binding.label1.text = item.number.toString()
        binding.label2.text = item.address
    }
}
