/*
 * Renders a ClientAddressListItem as a horizontally scrolling row of chips, with one TextView
 * inflated per entry. Each tap is reported to onClientAddressClicked. On every bind the row is
 * emptied and all chips are rebuilt from item.items. When tv.isLast holds, a tap also scrolls the
 * row so that the chip ends up centred.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.utils.isLast
import app.ui.binding.HorizontalScrollBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.dpToPx

fun clientAddressListDelegate(onClientAddressClicked: (ClientAddressViewItem) -> Unit) =
    adapterDelegateViewBinding<ClientAddressListItem, AdapterItem, HorizontalScrollBinding>(
        viewBinding = { inflater, parent -> HorizontalScrollBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is ClientAddressListItem },
        block = {
            bind {
                // Recycled holders still hold the previous item's chips, and without this step
                // rebinding would append duplicates.
                binding.content.removeAllViews()

                fun createClientAddressView(clientAddressViewItem: ClientAddressViewItem): TextView {
                    val tv = LayoutInflater.from(context)
                        .inflate(R.layout.item_client_address_chip, binding.content, false) as TextView
                    tv.text = clientAddressViewItem.title
                    tv.setOnClickListener {
                        // The chip's edges and the scroller width are captured at tap time. For
                        // example, left 600, right 800 and width 400 give (600 + 800 - 400) / 2 =
                        // 500, so the viewport spans 500 to 900, centred on the chip's midpoint of
                        // 700.
                        if (tv.isLast) {
                            val left = tv.left
                            val right = tv.right
                            val width = binding.horizontalScroll.width
                            // Scrolls so that the tapped chip ends up centred in the scroller
                            Handler(Looper.getMainLooper()).post {
                                binding.horizontalScroll.smoothScrollTo((left + right - width) / 2, 0)
                            }
                        }
                        // The callback fires on every tap, whether or not a scroll was posted.
                        onClientAddressClicked(clientAddressViewItem)
                    }

                    return tv
                }

                item.items.forEachIndexed { index, tuple ->
                    val chip = createClientAddressView(tuple as ClientAddressViewItem)
                    // Only the first chip gets explicit params, with a 16dp start and 8dp end
                    // margin. The other chips keep the params they got from inflating with
                    // binding.content as the parent.
                    if (index == 0) {
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(16.dpToPx(), 0, 8.dpToPx(), 0)
                        chip.layoutParams = params
                    }
                    binding.content.addView(chip)
                }
            }
        },
        layoutInflater = { LayoutInflater.from(it.context) }
    )
