/*
 * Builds the view-binding delegate that draws each RearrangeAddressItemView row. It shows the
 * order number and title, shows or hides the delete button, and wires the delete and drag-handle
 * listeners to the callbacks passed in from the adapter.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.RearrangeAddressItemBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible

fun rearrangeAddressDelegate(
    deleteClick: (RearrangeAddressItemView) -> Unit,
    draggerTouch: (holder: AdapterDelegateViewBindingViewHolder<RearrangeAddressItemView, RearrangeAddressItemBinding>) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RearrangeAddressItemView, AdapterItem, RearrangeAddressItemBinding>(
        { inflater, parent -> RearrangeAddressItemBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is RearrangeAddressItemView },
        { parent -> LayoutInflater.from(parent.context) },
    ) {
            bind { _ ->
                val b = binding
                val item = item

                // Displayed numbers are one-based, so an item with index 0 shows as 1.
                b.orderView.setTextOrHide((item.index + 1).toString())
                b.titleView.setTextOrHide(item.title)
                b.deleteView.setVisible(item.isDeleteVisible)
                // Listeners are replaced on every bind and read the holder's current item, so a
                // recycled view reports the row it is bound to now.
                b.deleteView.setOnClickListener(
                    DeleteClickListener(deleteClick, this)
                )
                b.draggerView.setOnTouchListener(DragTouchListener(draggerTouch, this))
            }
    }
