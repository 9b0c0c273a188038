/*
 * Fixed palette of 28 numbered colours, visible only within this module; roles elsewhere pick from
 * it by number, as Palette does with 26 to 28.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the design system (AppColors.java, whose Java form cannot build compose colours, stays
 * out of the build). Every colour is fully opaque.
 */
internal object AppColors {
    /**
     * Color(Long) reads 0xAARRGGBB, so the leading FF gives full alpha to every entry.
     */
    val paletteColor1 = Color(0xFF2D2928)
    val paletteColor2 = Color(0xFF434241)
    val paletteColor3 = Color(0xFF636261)
    val paletteColor4 = Color(0xFF696665)
    val paletteColor5 = Color(0xFF969493)
    val paletteColor6 = Color(0xFFD5D4D4)
    val paletteColor7 = Color(0xFFE8E8E8)
    val paletteColor8 = Color(0xFFF4F4F4)
    val paletteColor9 = Color(0xFFFFFFFF)
    val paletteColor10 = Color(0xFFFFC100)
    val paletteColor11 = Color(0xFFFF9800)
    val paletteColor12 = Color(0xFFFFEACC)
    val paletteColor13 = Color(0xFFD3883C)
    val paletteColor14 = Color(0xFFFF3800)
    val paletteColor15 = Color(0xFFFFE3DC)
    val paletteColor16 = Color(0xFFF04240)
    val paletteColor17 = Color(0xFFFCD9D9)
    val paletteColor18 = Color(0xFFC01A1A)
    val paletteColor19 = Color(0xFFFF3E80)
    val paletteColor20 = Color(0xFFFFD8E6)
    val paletteColor21 = Color(0xFFCC3266)
    val paletteColor22 = Color(0xFFA62EFF)
    val paletteColor23 = Color(0xFF53BB01)
    val paletteColor24 = Color(0xFFDDF1CC)
    val paletteColor25 = Color(0xFF459B01)
    /**
     * Palette.BLUE uses these three in order as its primary, light and dark colours, so editing
     * them changes that palette.
     */
    val paletteColor26 = Color(0xFF0048FF)
    val paletteColor27 = Color(0xFFCCDAFF)
    val paletteColor28 = Color(0xFF003ACC)
}
