/*
 * Holds one text; equal texts mean an equal model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class ComposeOrderSubtitleViewModel(val text: String) : ComposeOrderBlockViewModel
