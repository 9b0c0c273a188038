/*
 * Holds one client-address chip's title and list position alongside the ClientAddress it
 * represents.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import app.client.ClientAddress
import ru.mibetec.base.ui.adapter.AdapterItem

data class ClientAddressViewItem(
    val position: Int,
    val title: String,
    val clientAddress: ClientAddress
) : AdapterItem
