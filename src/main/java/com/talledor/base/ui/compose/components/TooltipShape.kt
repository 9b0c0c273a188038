/*
 * Builds a tooltip bubble outline: a rounded rectangle with an optional triangular arrow on its
 * top or bottom edge. The body is inset vertically by the arrow height at both top and bottom, so
 * the arrow tip can reach y = 0 or y = height without leaving the bounds. The path runs clockwise
 * from the top-left corner. It puts the arrow into the top edge for BELOW_TARGET_RECT, into the
 * bottom edge for ABOVE_TARGET_RECT, and draws no arrow for any other position.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * As a data class, instances with the same position, offset and radius are equal.
 * triangleOffsetPixels is the x, in pixels from the left edge, where the arrow base ends on its
 * right side, before clamping.
 */
internal data class TooltipShape(
    private val position: TooltipPosition,
    private val triangleOffsetPixels: Int,
    private val cornerRadius: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // All dimensions are converted with the given density so the path works in pixels, like
        // triangleOffsetPixels and size.
        val cornerRadiusPixels = with(density) { cornerRadius.toPx() }
        val tooltipInsetPixels = with(density) { TooltipInset.toPx() }
        val arrowHeightPixels = with(density) { ArrowHeight.toPx() }

        return Outline.Generic(
            Path().apply {
                // Top-left corner.
                moveTo(cornerRadiusPixels, arrowHeightPixels)
                // The top arrow points up. Its base is inset pixels wide and ends at xEnd, and its
                // apex sits halfway along at y = 0. With offset 50 and inset 16 the base runs (34,
                // h) to (50, h) and the apex is (42, 0). The upper clamp keeps the arrow left of
                // the top-right arc.
                if (position == TooltipPosition.BELOW_TARGET_RECT) {
                    // Top left arrow start.
                    val xEnd = triangleOffsetPixels
                        .toFloat()
                        .coerceIn(
                            0f,
                            size.width - 2f * cornerRadiusPixels - tooltipInsetPixels
                        )
                    lineTo(xEnd - tooltipInsetPixels, arrowHeightPixels)
                    lineTo(xEnd - tooltipInsetPixels / 2f, 0f)
                    // Arrow end.
                    lineTo(xEnd, arrowHeightPixels)
                }
                // Top right corner.
                lineTo(size.width - cornerRadiusPixels, arrowHeightPixels)
                // Each corner arc sweeps 90 degrees inside a square of side 2r, shifted by the
                // arrow height. forceMoveTo = false joins the arc to the previous line instead of
                // starting a new contour.
                arcTo(
                    rect = Rect(
                        left = size.width - 2f * cornerRadiusPixels,
                        top = arrowHeightPixels,
                        right = size.width,
                        bottom = arrowHeightPixels + 2f * cornerRadiusPixels
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // Bottom right corner.
                lineTo(size.width, size.height - arrowHeightPixels)
                arcTo(
                    rect = Rect(
                        left = size.width - 2f * cornerRadiusPixels,
                        top = size.height - arrowHeightPixels - 2f * cornerRadiusPixels,
                        right = size.width,
                        bottom = size.height - arrowHeightPixels
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The bottom arrow points down and is traced right to left because the path runs
                // clockwise. xEnd is measured from the right edge and then mirrored back. With
                // width 200 and offset 50, xEnd is 150, the base runs (50, H - h) to (34, H - h)
                // and the apex is (42, H), the same span as the top arrow. The clamp keeps the
                // left base at least 2r from the left edge.
                if (position == TooltipPosition.ABOVE_TARGET_RECT) {
                    // Bottom right arrow start.
                    val xEnd = (size.width - triangleOffsetPixels)
                        .coerceIn(0f, size.width - 2f * cornerRadiusPixels - tooltipInsetPixels)
                    lineTo(size.width - xEnd, size.height - arrowHeightPixels)
                    lineTo(size.width - xEnd - tooltipInsetPixels / 2f, size.height)
                    // Arrow end.
                    lineTo(size.width - xEnd - tooltipInsetPixels, size.height - arrowHeightPixels)
                }
                // Bottom left corner.
                lineTo(cornerRadiusPixels, size.height - arrowHeightPixels)
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = size.height - arrowHeightPixels - 2f * cornerRadiusPixels,
                        right = 2f * cornerRadiusPixels,
                        bottom = size.height - arrowHeightPixels
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // Top left corner.
                lineTo(0f, cornerRadiusPixels + arrowHeightPixels)
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = arrowHeightPixels,
                        right = 2f * cornerRadiusPixels,
                        bottom = arrowHeightPixels + 2f * cornerRadiusPixels
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The top-left arc ends at the start point (r, h), so closing yields one closed
                // contour.
                close()
            }
        )
    }
}
