/*
 * Builds a list adapter delegate that shows a progress view for each LoadingItem among mixed
 * items; it inflates the view binding from the parent's context and picks rows by item type alone.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.loading

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.ui.binding.ProgressBinding
import loading.LoadingItem

/**
 * The empty initializer block means no data is bound, so every loading row looks the same.
 */
fun addressLoadingDelegate(): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<LoadingItem, Any, ProgressBinding>(
        { layoutInflater, parent ->
            ProgressBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is LoadingItem
        },
        {},
        { parent -> LayoutInflater.from(parent.context) }
    )
