/*
 * Starts a drag as soon as a finger touches a row's drag handle, handing the whole view holder to
 * the supplied callback.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.MotionEvent
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.binding.RearrangeAddressItemBinding

internal class DragTouchListener(
    private val draggerTouch: (holder: AdapterDelegateViewBindingViewHolder<RearrangeAddressItemView, RearrangeAddressItemBinding>) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<RearrangeAddressItemView, RearrangeAddressItemBinding>
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggerTouch(holder)
            }
        }
        // Returning true consumes every touch event, so the handle runs no other touch handling of
        // its own.
        return true
    }
}
