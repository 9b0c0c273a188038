/*
 * Equality compares only the address text, so the same text means an equal model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class CompletedAddressViewModel(val address: String) : ComposeOrderBlockViewModel
