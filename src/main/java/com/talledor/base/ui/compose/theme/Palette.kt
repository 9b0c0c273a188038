/*
 * Enum of primary colour triples drawn from AppColors.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Основной цвет приложения с его светлым и тёмным вариантами.
 */
enum class Palette(
    val primaryColor: Color,
    val primaryLightColor: Color,
    val primaryDarkColor: Color
) {
    BLUE(AppColors.paletteColor26, AppColors.paletteColor27, AppColors.paletteColor28);

    companion object {
        /**
         * valueOf is exact and case-sensitive: "BLUE" works, while "blue" or an unknown name
         * throws IllegalArgumentException.
         */
        fun fromName(name: String): Palette = valueOf(name)
    }
}
