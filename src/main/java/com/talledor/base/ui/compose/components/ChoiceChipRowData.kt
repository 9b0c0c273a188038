/*
 * Keeps a horizontally scrolling chip row centred on the selected chip. After each layout the
 * caller passes onLaidOut the chip positions, the layout width and the selected index. The class
 * remembers the last index it handled, so it scrolls only when the selection changes. It then
 * computes a target offset and animates the shared scroll state to it on the supplied coroutine
 * scope.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChoiceChipRowData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Null until the first layout; afterwards it holds the last index seen, even one that had no
     * matching chip.
     */
    private var lastIndex: Int? = null

    // Scroll offset that centers the chip in the visible row, clamped to the scroll range.
    private fun computeOffset(
        chipPosition: ChipPosition,
        density: Density,
        layoutWidth: Int,
        chipPositions: List<ChipPosition>
    ): Int {
        // Example: last chip ends at 500px, layoutWidth 100, maxValue 300, so lastChipRight is 600
        // and rowWidth is 300; a chip at left 200, width 40 gives 200 - (150 - 20) = 70, inside
        // 0..300.
        val lastChipRight = with(density) { chipPositions.last().end.roundToPx() } + layoutWidth
        val rowWidth = lastChipRight - scrollState.maxValue
        return (with(density) { chipPosition.left.roundToPx() } - (rowWidth / 2 -
                with(density) { chipPosition.width.roundToPx() } / 2))
            .coerceIn(0, (lastChipRight - rowWidth).coerceAtLeast(0))
    }

    fun onLaidOut(
        density: Density,
        layoutWidth: Int,
        chipPositions: List<ChipPosition>,
        index: Int
    ) {
        if (lastIndex == null || lastIndex != index) {
            // Recorded before the bounds check, so an out-of-range index is not retried until a
            // different index arrives.
            lastIndex = index

            val newOffset = chipPositions.getOrNull(index)?.let {
                computeOffset(it, density, layoutWidth, chipPositions)
            } ?: return

            // Skips launching an animation when the row already sits at the target offset.
            if (scrollState.value != newOffset) {
                coroutineScope.launch {
                    scrollState.animateScrollTo(newOffset, ChipAnimationSpec)
                }
            }
        }
    }
}
