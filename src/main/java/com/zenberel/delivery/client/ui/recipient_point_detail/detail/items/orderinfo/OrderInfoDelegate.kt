package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TwoLineBinding
import n6.c_2
import o6.a_2
import o6.b_2

/**
 * Handles only OrderInfoItem entries; any other item is left to other delegates.
 */
fun orderInfoDelegate(): c_2 {
    return b_2<TwoLineBinding, OrderInfoItem>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            TwoLineBinding.inflate(inflater, parent, false)
        },
        { item: Any, _: List<Any>, _: Int -> item is OrderInfoItem },
        { holder: a_2<OrderInfoItem, TwoLineBinding> ->
            holder.b { _ ->
                holder.c().secondTextView.text = holder.g().title
                // The title goes into the second line and the text into the first, so the text
                // shows first.
                holder.c().firstTextView.text = holder.g().text
            }
        },
        { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }
    )
}
