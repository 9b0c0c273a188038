/*
 * Lays out selectable text chips side by side in a horizontally scrolling row, and draws each chip
 * in colors that follow its selected flag. The row subcomposes its chip content while measuring.
 * It places the chips left to right after an edge padding, with a fixed gap between them, and
 * records each chip's left edge and width in dp. On each placement pass it hands those positions,
 * the edge padding and the selected index to a remembered ChoiceChipRowData built from the row's
 * scroll state and coroutine scope.
 */
package com.talledor.base.ui.compose.components

import android.content.res.Configuration
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.Design
import com.talledor.base.ui.compose.theme.Theme
import kotlin.math.max

/**
 * Minimum height of the row and of each chip; the row also measures each chip with this as its
 * minimum width, so no chip is narrower than 44dp.
 */
val ChipHeight = 44.dp

internal val ChipAnimationSpec = tween<Float>(
  durationMillis = 250,
  easing = FastOutSlowInEasing
)

/**
 * A horizontally scrolling row of selectable choice chips (tabs). Chips may have different widths.
 *
 * @param selectedChipIndex Index of chip that is currently marked selected.
 * @param edgePadding Padding to the left and right of the leftmost/rightmost chips.
 * @param spaceBetweenChips Empty space between each chip within the item space.
 */
// ktlint-disable-next-line
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Design.ChoiceChipRow(
  selectedChipIndex: Int,
  modifier: Modifier = Modifier,
  edgePadding: Dp = 16.dp,
  spaceBetweenChips: Dp = 4.dp,
  chips: @Composable () -> Unit
) {

  // Turns off Material minimum touch target enforcement here so components inside keep their own
  // sizes, such as the 44dp chip height.
  CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the scroll state and coroutine scope, so the same instance survives recomposition
    // and is rebuilt only if either one changes.
    val choiceChipRowData = remember(scrollState,coroutineScope) {
      ChoiceChipRowData(scrollState, coroutineScope)
    }

    Surface(
      modifier = modifier
    ) {

      // Because horizontalScroll comes before this layout, the chips are measured with an
      // unbounded maximum width and keep their natural widths, and the row scrolls when they
      // overflow.
      SubcomposeLayout(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(Alignment.CenterVertically)
          .heightIn(min = ChipHeight)
          .horizontalScroll(scrollState)
          .selectableGroup()
          .clipToBounds()
      ) { constraints ->

        val minChildHeightPx = ChipHeight.roundToPx()
        val edgePaddingPx = edgePadding.roundToPx()
        val spaceBetweenChipsPx = spaceBetweenChips.roundToPx()

        // Only the minimum width is raised; the height bounds from the incoming constraints pass
        // through unchanged.
        val childConstraints = constraints.copy(minWidth = minChildHeightPx)
        val placeables = subcompose("chips", chips).map { it.measure(childConstraints) }

        val width: Int = edgePaddingPx * 2 + placeables.sumBy { it.width }
        // The row is as tall as its tallest chip, or 0 when there are no chips.
        val height: Int = placeables.fold(0) { currentHeight, item ->
          max(currentHeight, item.height)
        }

        // Adds one gap between each pair of neighbours; with 12dp edge padding, an 8dp gap and
        // three chips 100px wide at density 1, the width is 24 + 300 + 16 = 340px.
        val layoutWidth = width + (placeables.size - 1) * spaceBetweenChipsPx

        layout(layoutWidth, height) {
          // map on each iteration
          var currentLocation: Int = edgePaddingPx
          // Each chip is placed at the running x position on the top edge; continuing the example,
          // the chips start at x = 12, 120 and 228px.
          val positions = placeables.map { placeable ->
            placeable.place(currentLocation, 0)
            val position = ChipPosition(
              left = currentLocation.toDp(),
              width = placeable.width.toDp()

            )
            currentLocation += placeable.width + spaceBetweenChipsPx
            position
          }
          // Called from inside the placement block, so it runs again with fresh positions on every
          // placement pass; the edge padding is passed in pixels, while the positions are in dp.
          choiceChipRowData.onLaidOut(this@SubcomposeLayout, edgePaddingPx, positions, selectedChipIndex)
        }
      }
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Design.ChoiceTextChip(
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  text: String,

  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  selectedTextColor: Color = Design.colors.selectedTextColor,
  unselectedTextColor: Color = Design.colors.unselectedTextColor,
  selectedBackgroundColor: Color = Design.colors.selectedBackgroundColor,
  unselectedBackgroundColor: Color = Design.colors.unselectedBackgroundColor,
  rippleColor: Color = Design.colors.rippleColor
) {

  CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {

    val ripple = ripple(bounded = true, color = rippleColor)
    val textColor = if (selected) selectedTextColor else unselectedTextColor
    val backgroundColor = if (selected) selectedBackgroundColor else unselectedBackgroundColor

    Surface(
      modifier = modifier
        .heightIn(min = ChipHeight),
      color = backgroundColor,
      shape = RoundedCornerShape(16.dp)
    ) {
      // The selectable sits inside the Surface, so its ripple is clipped to the rounded shape; the
      // padding comes after it, so the touch area covers the whole padded chip.
      Box(
        modifier = Modifier
          .selectable(
            selected = selected,
            onClick = onClick,
            enabled = true,
            role = Role.Tab,
            interactionSource = interactionSource,
            indication = ripple
          )
          .padding(12.dp),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = text,
          color = textColor,
          style = Design.typography.bodyStyles.primaryStyle
        )
      }
    }
  }
}

// ---------------------------
// Preview
// ---------------------------

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewChoiceChipRow() {
  // The click handlers do nothing, so the first chip stays selected in both the light and night
  // previews.
  Design.Theme {
    Design.run {
      ChoiceChipRow(
        selectedChipIndex = 0,
        modifier = Modifier.fillMaxWidth(),
        edgePadding = 12.dp,
        spaceBetweenChips = 8.dp
      ) {
        ChoiceTextChip(true, {}, text = "Select chip 1")
        ChoiceTextChip(false, {}, text = "Select chip 2")
        ChoiceTextChip(false, {}, text = "Select chip 3")
      }
    }
  }
}
