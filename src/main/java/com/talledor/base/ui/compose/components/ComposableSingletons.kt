/*
 * Holds composable lambdas, each stored as a val in a nested object, that draw sample instances of
 * Design components for previews. Some keep local state with remember and mutableStateOf so that
 * taps change what they draw, while others pass empty click and input callbacks. Several lambdas
 * are reused as slots of others: headerPreview and listPreview feed boxPreview, leadingIconPreview
 * feeds fieldsPreview, and navigationIconPreview feeds titlePreview. Because the vals live in
 * objects, each lambda is created once and shared by every caller.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.Design
import design.DesignIcons

object ComposableSingletons {
    object ChoiceChipRowKt {
        /**
         * Selection is held as an index into testItems, starting at 0 so "One" shows as chosen
         * first. The row gets the same index so it can follow the chosen chip.
         */
        val chipRowPreview: @Composable () -> Unit = {
            val testItems = listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven")
            val selectedItem = remember { mutableStateOf(0) }
            Design.ChoiceChipRow(
                selectedIndex = selectedItem.value,
            ) {
                // A chip is selected only when its position equals the stored index. Tapping
                // "Three" sets the index to 2, and on recomposition the chip chosen before is
                // drawn unselected. The click lambda is remembered per index, so each chip keeps
                // the same handler instance across recompositions.
                testItems.forEachIndexed { index, item ->
                    Design.ChoiceTextChip(
                        selected = selectedItem.value == index,
                        onClick = remember(index) { { selectedItem.value = index } },
                        text = item,
                    )
                }
            }
        }
    }

    object CollapsibleBoxKt {
        val headerPreview: @Composable () -> Unit = {
            Text(
                text = "Header",
                style = Design.spacing.palette.colorTheme
            )
        }

        /**
         * Builds ten lines, "Item 1" through "Item 10", 4dp apart and inset 16dp on both sides.
         */
        val listPreview: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                (1..10)
                    .map { "Item $it" }
                    .forEach { item ->
                        Text(
                            text = item,
                            style = Design.spacing.palette.typography
                        )
                    }
            }
        }

        /**
         * Reuses the two lambdas above as the header and content slots, so the box shows "Header"
         * over the ten-item list.
         */
        val boxPreview: @Composable () -> Unit = {
            Design.CollapsibleBoxWithState(
                modifier = Modifier.fillMaxWidth(),
                header = headerPreview,
                content = listPreview
            )
        }
    }

    object IconButtonKt {
        val iconButtonPreview: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both buttons share the same empty handler and icon. The second differs only by
                // its tint, so the default appears next to IconTint.SECONDARY.
                Design.IconButton(
                    onClick = { },
                    icon = DesignIcons,
                )
                Design.IconButton(
                    onClick = { },
                    icon = DesignIcons,
                    tint = IconTint.SECONDARY,
                )
            }
        }
    }

    object IconKt {
        val iconPreview: @Composable () -> Unit = {
            Design.Icon(
                image = DesignIcons,
            )
        }
    }

    object ImageButtonKt {
        val imageButtonPreview: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Design.ImageButton(
                    onClick = { },
                    image = DesignIcons,
                )
            }
        }
    }

    object SwitchKt {
        /**
         * Both switches read and flip one shared checked state, so toggling either one flips both.
         * This shows the two color schemes side by side in the same state.
         */
        val switchPreview: @Composable () -> Unit = {
            val checked = remember { mutableStateOf(false) }
            Design.Switch(
                checked = checked.value,
                onCheckedChange = { checked.value = !checked.value },
                colorScheme = SwitchColorScheme.DEFAULT
            )
            Design.Switch(
                checked = checked.value,
                onCheckedChange = { checked.value = !checked.value },
                colorScheme = SwitchColorScheme.POSITIVE_NEGATIVE
            )
        }
    }

    object TextFieldKt {
        val leadingIconPreview: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = "Icons.Filled.Person"
            )
        }

        /**
         * Shows three cases one under another: plain input, the same input with an error message
         * and a leading icon, and empty input with a label.
         */
        val fieldsPreview: @Composable () -> Unit = {
            Column {
                Design.TextField(
                    input = "Hello, World",
                    onInputChanged = {},
                )
                Design.TextField(
                    input = "Hello, World",
                    onInputChanged = {},
                    error = "Something was wrong, try again later!",
                    leadingIcon = leadingIconPreview
                )
                Design.TextField(
                    input = "",
                    onInputChanged = {},
                    label = "Name of the Person",
                )
            }
        }
    }

    object TopAppBarKt {
        /**
         * Typed as RowScope extensions so these lambdas fit the app bar's row slots;
         * actionsPreview draws nothing.
         */
        val navigationIconPreview: @Composable RowScope.() -> Unit = {
            Design.IconButton(
                onClick = { },
                icon = DesignIcons,
            )
        }

        val actionsPreview: @Composable RowScope.() -> Unit = {}

        /**
         * Passes navigationIconPreview as the app bar's navigation slot, so the bar shows an icon
         * button beside the "TopAppBar" title.
         */
        val titlePreview: @Composable () -> Unit = {
            Design.TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                true,
                title = "TopAppBar",
                navigationIcon = navigationIconPreview
            )
        }
    }
}
