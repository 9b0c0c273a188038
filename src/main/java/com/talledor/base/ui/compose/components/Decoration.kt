/*
 * Wraps content in nested composition locals, so text and icons inside take the given colour, the
 * given alpha and, optionally, a text style.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Украшение частей поля ввода (подпись, плейсхолдер): цвет, прозрачность и стиль текста содержимого,
 * как в material TextField.
 */
@Composable
internal fun Decoration(
    contentColor: Color,
    typography: TextStyle? = null,
    contentAlpha: Float? = null,
    content: @Composable () -> Unit
) {
    val colorAndEmphasis: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // A null contentAlpha falls back to the colour's own alpha, so a colour at 0.6 alpha
            // sets a content alpha of 0.6.
            CompositionLocalProvider(LocalContentAlpha provides (contentAlpha ?: contentColor.alpha), content = content)
        }
    }
    // Without typography, the surrounding text style stays in effect.
    if (typography != null) ProvideTextStyle(typography, colorAndEmphasis) else colorAndEmphasis()
}
