/*
 * Wraps the Material switch in the Design namespace: a SwitchColorScheme is mapped to
 * SwitchDefaults colors, and the checked state, callback and modifier are passed through
 * unchanged. A preview shows it checked inside Design.Theme.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design

@Preview
@Composable
private fun PreviewSwitch() {
    Design.Theme {
        Design.Switch(checked = true, onCheckedChange = {})
    }
}

@Composable
fun Design.Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    colorScheme: SwitchColorScheme = SwitchColorScheme.DEFAULT,
) {
    // With POSITIVE_NEGATIVE, thumb and track use the positive color when checked and the negative
    // color when unchecked; DEFAULT keeps Material's default colors.
    val switchColors = when (colorScheme) {
        SwitchColorScheme.DEFAULT -> SwitchDefaults.colors()
        SwitchColorScheme.POSITIVE_NEGATIVE -> SwitchDefaults.colors(
            checkedThumbColor = Design.colors.positive,
            checkedTrackColor = Design.colors.positive,
            uncheckedThumbColor = Design.colors.negative,
            uncheckedTrackColor = Design.colors.negative,
        )
    }

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = switchColors,
    )
}
