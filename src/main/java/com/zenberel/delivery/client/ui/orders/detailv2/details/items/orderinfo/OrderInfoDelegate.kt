/*
 * Builds an adapter delegate that shows an OrderInfoItem in a two-line view binding.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import app.ui.binding.TwoLineBinding

fun orderInfoDelegate() = adapterDelegateViewBinding<OrderInfoItem, Any, TwoLineBinding>(
    { inflater, parent -> TwoLineBinding.inflate(inflater, parent, false) }
) {
    bind {
        // The mapping is crossed: title fills secondTextView and text fills firstTextView.
        binding.secondTextView.text = item.title
        binding.firstTextView.text = item.text
    }
}
