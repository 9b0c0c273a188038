package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import ru.mibetec.base.ui.adapter.AdapterItem

/** One row holding the address book entries as a horizontal list of chips. */
data class ClientAddressListItem(val items: List<ClientAddressViewItem>) : AdapterItem
