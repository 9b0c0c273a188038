package com.zenberel.delivery.client.ui.orders.compose.blocks

/**
 * What a block of the order form shows, built from the form's settings, data and calculation.
 * Implementations are value classes: an equal model means nothing to redraw.
 */
interface ComposeOrderBlockViewModel
