/*
 * Two-value enum; it carries no offsets, only the side chosen.
 */
package com.talledor.base.ui.compose.components

/**
 * Где подсказка стоит относительно своей цели.
 */
enum class TooltipPosition {
    ABOVE_TARGET_RECT,
    BELOW_TARGET_RECT
}
