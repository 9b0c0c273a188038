/*
 * Stores a chip's left edge and width, deriving its end as their sum.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.unit.Dp

internal data class ChipPosition(
    val left: Dp,
    val width: Dp,
) {
    val end: Dp get() = left + width
}
