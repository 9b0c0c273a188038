/*
 * Corner shapes for compose screens; only the public ones and materialShapes can be reached from
 * outside.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Shapes of the design system (AppShapes.java, whose Java form cannot build compose shapes, stays
 * out of the build).
 */
class AppShapes {
    /** Only the two top corners are rounded. */
    private val bottomSheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    val smallShape = RoundedCornerShape(8.dp)
    private val mediumShape = RoundedCornerShape(16.dp)
    val cardShape = RoundedCornerShape(16.dp)
    private val dialogShape = RoundedCornerShape(12.dp)
    val chipShape = RoundedCornerShape(8.dp)
    private val tinyShape = RoundedCornerShape(2.dp)
    /**
     * Shapes takes small, medium and large in that order, so material components get 8dp, 16dp and
     * 24dp corners.
     */
    val materialShapes = Shapes(smallShape, mediumShape, RoundedCornerShape(24.dp))
}
