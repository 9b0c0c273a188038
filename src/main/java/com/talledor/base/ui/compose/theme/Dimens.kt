/*
 * Holder of dp sizes for compose layouts; the private ones cannot be read from outside the class.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the design system, in dp (Dimens.java, whose Java form cannot build compose units, stays
 * out of the build).
 */
class Dimens {
    val screenPadding = 16.dp
    private val largeSpacing = 48.dp
    val mediumSpacing = 24.dp
    val iconSpacing = 24.dp
    val tinySpacing = 8.dp
    val touchTargetSize = 48.dp
    private val iconButtonSize = 44.dp
    val chipHeight = 40.dp
    private val fabSize = 50.dp
    private val avatarSize = 48.dp
    private val borderWidth = 2.dp
}
