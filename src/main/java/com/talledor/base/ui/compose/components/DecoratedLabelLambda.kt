package com.talledor.base.ui.compose.components

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.lerp

/**
 * Label that moves between the input text style and the label style by [labelProgress],
 * optionally overriding the style's color.
 */
internal fun decoratedLabelLambda(
    typography: Typography,
    labelProgress: Float,
    labelContentColor: Color,
    shouldOverrideTextStyleColor: Boolean,
    labelTextStyleColor: Color,
    text: String
): @Composable () -> Unit = {
    val labelStyle = lerp(typography.subtitle1, typography.caption, labelProgress)
    val textStyle = if (shouldOverrideTextStyleColor) {
        // The overriding color replaces the lerped style's color, so the label's color does not
        // move with labelProgress.
        labelStyle.copy(color = labelTextStyleColor)
    } else {
        // Without the override, the color comes from the lerp: subtitle1 at progress 0, caption at
        // 1, blended in between.
        labelStyle
    }
    Decoration(
        labelContentColor,
        textStyle,
        null,
        decoratedLabelTextLambda(text),
    )
}
