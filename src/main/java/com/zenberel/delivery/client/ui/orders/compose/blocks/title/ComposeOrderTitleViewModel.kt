/*
 * Immutable block model that carries only the title text; equality compares that text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class ComposeOrderTitleViewModel(val text: String) : ComposeOrderBlockViewModel
