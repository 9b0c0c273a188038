/*
 * Size, colours and start margin of a spacer block; equality compares all four values.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class ComposeOrderSpaceViewModel(
    val height: Int,
    val color: Int,
    val marginStartWidthDp: Int,
    val marginColor: Int
) : ComposeOrderBlockViewModel
