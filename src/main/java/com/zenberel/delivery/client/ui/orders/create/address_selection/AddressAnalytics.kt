/*
 * Receives address entry events from AddressSelectionPresenter. pointNumber is the presenter's
 * address index, and addressListNumber is the shown suggestion count in onAddressSuggestionShown
 * and the tapped row's position in onAddressSuggestionTapped.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

/** Address-filling analytics of the address selection screen. */
interface AddressAnalytics {
    fun onAddressInputChanged(address: String, isFinalAddress: Boolean, pointNumber: Int, addressListNumber: Int)
    fun onAddressSuggestionShown(address: String, pointNumber: Int, addressListNumber: Int)
    fun onAddressRequested(requestAddress: String, pointNumber: Int)
    fun onAddressSuggestionSelected(address: String)
    fun onAddressSuggestionTapped(address: String, pointNumber: Int, addressListNumber: Int)
    fun onAddressCleared(address: String)
}
