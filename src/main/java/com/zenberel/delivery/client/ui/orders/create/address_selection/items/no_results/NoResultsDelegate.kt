/*
 * Builds a list adapter delegate that shows a single text row for each NoResultsItem among mixed
 * items, choosing rows only by item type and inflating the view binding from the parent's context.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.ui.binding.TextOnlyBinding2

fun noResultsDelegate(): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<NoResultsItem, Any, TextOnlyBinding2>(
        { layoutInflater, parent ->
            TextOnlyBinding2.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is NoResultsItem
        },
        {
            // The bind block runs on each bind, including when a view is recycled.
            bind {
                // Setting the text on every bind keeps a recycled row from showing another item's
                // message.
                binding.textView.setText(item.message)
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
