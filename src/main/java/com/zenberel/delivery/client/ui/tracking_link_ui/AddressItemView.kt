/*
 * One list row: its displayed number and address text.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

data class AddressItemView(
    val number: Int,
    val address: String
)
