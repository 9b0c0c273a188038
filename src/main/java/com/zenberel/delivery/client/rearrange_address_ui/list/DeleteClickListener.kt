/*
 * Forwards a tap on a row's delete view to the supplied callback, passing the item the holder is
 * bound to at the moment of the tap.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.binding.RearrangeAddressItemBinding

internal class DeleteClickListener(
    private val deleteClick: (item: RearrangeAddressItemView) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<RearrangeAddressItemView, RearrangeAddressItemBinding>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        deleteClick(holder.item)
    }
}
