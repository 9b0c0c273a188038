/*
 * Immutable screen state; the view model changes it only through copy.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

data class AddressTypeViewState(
    val title: String,
    val address: String,
    val showLoader: Boolean,
    val pickUpBtnText: String,
    val dropOffBtnText: String,
)
