package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

/** The rearrange block shows a fixed label: one model for every form state. */
object ComposeOrderRearrangeAddressViewModel : ComposeOrderBlockViewModel
