/*
 * Holds one address suggestion for the list, with its display strings, the query text to highlight
 * and the source suggestion.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import address.suggestion.AddressSuggestion
import ru.mibetec.base.ui.adapter.AdapterItem

data class AddressSuggestionViewItem(
    val address: String,
    val streetLevelAddress: String,
    val cityLevelAddress: String?,
    val highLightText: String,
    val addressSuggestion: AddressSuggestion,
) : AdapterItem
