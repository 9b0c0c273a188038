/*
 * Immutable texts shown by TrucksErrorView: the message body and the button label.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

data class TrucksErrorViewState(
    val message: String,
    val ctaText: String,
)
