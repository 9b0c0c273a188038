/*
 * Adapter delegate that renders OrderInfoItem elements of a mixed list into a two-line view
 * binding.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TwoLineBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun orderInfoDelegate(): AdapterDelegate<List<Any>> {
    // The predicate accepts only OrderInfoItem elements. The bind block ignores payloads, so it
    // always rewrites both texts. The fields map crosswise: title goes to secondTextView and text
    // goes to firstTextView.
    return adapterDelegateViewBinding<OrderInfoItem, Any, TwoLineBinding>(
        viewBinding = { inflater: LayoutInflater, parent: ViewGroup ->
            TwoLineBinding.inflate(inflater, parent, false)
        },
        on = { item: Any, _: List<Any>, _: Int -> item is OrderInfoItem },
        block = {
            bind { _ ->
                binding.secondTextView.text = item.title
                binding.firstTextView.text = item.text
            }
        },
        layoutInflater = { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }
    )
}
