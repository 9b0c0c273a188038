package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

/** The add-address block shows nothing of the form's state: one fixed model. */
object ComposeOrderAddAddressViewModel : ComposeOrderBlockViewModel
