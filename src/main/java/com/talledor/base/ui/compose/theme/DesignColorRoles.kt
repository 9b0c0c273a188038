package com.talledor.base.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Цвета дизайн-системы по ролям; значения задаёт [designColors] по позициям, для светлой и тёмной темы.
 */
@Immutable
class DesignColors(
    val isLight: Boolean,
    val primary: Color,
    val primaryLight: Color,
    val primaryDark: Color,
    val secondary: Color,
    val warning: Color,
    val warningBackground: Color,
    val negative: Color,
    val negativeBackground: Color,
    val positive: Color,
    val positiveBackground: Color,
    val error: Color,
    val errorBackground: Color,
    val link: Color,
    val negativeText: Color,
    val text: Color,
    val background: Color,
    val surface: Color,
    val neutralWhite: Color,
    val inverse: Color,
    val unselectedBackgroundColor: Color,
    val selectedBackgroundColor: Color,
    val rippleColor: Color,
    val textSecondary: Color,
    val textPrimary: Color,
    val unselectedTextColor: Color,
    val placeholderColor: Color,
    val separator: Color,
    val onPrimaryBackground: Color,
    val selectedTextColor: Color,
    val contentColor: Color,
    val backgroundColor: Color
) {

    /** The same roles for material components. */
    val materialColors = Colors(
        primary = primary,
        primaryVariant = primaryDark,
        secondary = secondary,
        secondaryVariant = secondary,
        background = background,
        surface = surface,
        error = error,
        onPrimary = neutralWhite,
        onSecondary = neutralWhite,
        onBackground = text,
        onSurface = text,
        onError = neutralWhite,
        isLight = isLight
    )
}
