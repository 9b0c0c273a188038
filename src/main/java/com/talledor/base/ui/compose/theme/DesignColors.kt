/*
 * Maps a light/dark flag and a Palette to a DesignColors set and exposes a default set through a
 * composition local. Both variants take the palette's three primary colors and fill every other
 * slot from fixed AppColors entries. Only some of those entries differ between light and dark.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Used when no theme provides colors: the light variant with Palette.BLUE. Being static, changing
 * the provided value recomposes everything below the provider, not only the readers.
 */
val LocalDesignColors = staticCompositionLocalOf {
    designColors(
        true,
        Palette.BLUE
    )
}

/**
 * Creates design colors for the provided [isLight] and [palette].
 */
fun designColors(isLight: Boolean, palette: Palette): DesignColors =
    if (isLight) {
        createLightColors(palette)
    } else {
        createDarkColors(palette)
    }

/**
 * The arguments are matched to the DesignColors constructor by position, not name, so inserting or
 * reordering one shifts every later color into a different slot. The dark list must stay in the
 * same order.
 */
private fun createLightColors(palette: Palette) = DesignColors(
    true,
    palette.primaryColor,
    palette.primaryLightColor,
    palette.primaryDarkColor,
    AppColors.paletteColor26,
    AppColors.paletteColor11,
    AppColors.paletteColor12,
    AppColors.paletteColor14,
    AppColors.paletteColor15,
    AppColors.paletteColor23,
    AppColors.paletteColor24,
    AppColors.paletteColor14,
    AppColors.paletteColor15,
    AppColors.paletteColor22,
    AppColors.paletteColor14,
    AppColors.paletteColor2,
    AppColors.paletteColor8,
    AppColors.paletteColor7,
    AppColors.paletteColor9,
    AppColors.paletteColor2,
    AppColors.paletteColor7,
    AppColors.paletteColor9,
    AppColors.paletteColor7,
    AppColors.paletteColor4,
    AppColors.paletteColor2,
    AppColors.paletteColor7,
    AppColors.paletteColor7,
    AppColors.paletteColor4,
    AppColors.paletteColor9,
    AppColors.paletteColor2,
    AppColors.paletteColor2,
    AppColors.paletteColor7
)

/**
 * This list has the same layout as the light one. It differs only in the false flag and in some
 * AppColors choices.
 */
private fun createDarkColors(palette: Palette) = DesignColors(
    false,
    palette.primaryColor,
    palette.primaryLightColor,
    palette.primaryDarkColor,
    AppColors.paletteColor26,
    AppColors.paletteColor11,
    AppColors.paletteColor12,
    AppColors.paletteColor14,
    AppColors.paletteColor15,
    AppColors.paletteColor23,
    AppColors.paletteColor25,
    AppColors.paletteColor14,
    AppColors.paletteColor14,
    AppColors.paletteColor22,
    AppColors.paletteColor14,
    AppColors.paletteColor7,
    AppColors.paletteColor1,
    AppColors.paletteColor2,
    AppColors.paletteColor9,
    AppColors.paletteColor2,
    AppColors.paletteColor7,
    AppColors.paletteColor6,
    AppColors.paletteColor2,
    AppColors.paletteColor6,
    AppColors.paletteColor7,
    AppColors.paletteColor7,
    AppColors.paletteColor2,
    AppColors.paletteColor8,
    AppColors.paletteColor6,
    AppColors.paletteColor7,
    AppColors.paletteColor3,
    AppColors.paletteColor7
)
