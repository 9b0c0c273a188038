/*
 * Builds a list adapter delegate that shows an image row for each AddressSourceLogoItem among
 * mixed items, choosing rows only by item type and ignoring list position.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.ui.binding.ImageOnlyBinding

fun addressSourceLogoDelegate(): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<AddressSourceLogoItem, Any, ImageOnlyBinding>(
        { layoutInflater, parent ->
            ImageOnlyBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is AddressSourceLogoItem
        },
        {
            // The bind block runs on each bind, including when a view is recycled.
            bind {
                // Resetting the image each time stops a recycled view from keeping another item's
                // logo.
                binding.imageView.setImageResource(item.logoRes)
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
