/*
 * Builds every text style from one platform-font base: nine size groups, each in normal, medium
 * and bold weights, with chosen ones then mapped onto material Typography.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the design system (AppTypography.java, whose Java form cannot build compose text
 * styles, stays out of the build). The app's three font files are not in its resources, so the
 * family is the platform's, in the same three weights.
 */
class AppTypography {
    private val fontFamily = FontFamily.Default
    private val defaultTextStyle = TextStyle(fontFamily = fontFamily)

    /**
     * One group of styles of one size and line height; the variants differ only in weight.
     */
    inner class TextStyles(size: Int, lineHeight: Int) {
        // Sizes and line heights are plain integers turned into sp, so TextStyles(16, 20) gives
        // 16sp text on 20sp lines.
        private val baseStyle = defaultTextStyle.copy(fontSize = size.sp, lineHeight = lineHeight.sp)
        val primaryStyle = baseStyle.copy(fontWeight = FontWeight.Normal)
        val secondaryStyle = baseStyle.copy(fontWeight = FontWeight.Medium)
        val tertiaryStyle = baseStyle.copy(fontWeight = FontWeight.Bold)
    }

    val displayStyles = TextStyles(48, 56)
    val headlineStyles = TextStyles(32, 40)
    val titleStyles = TextStyles(24, 28)
    val subheadingStyles = TextStyles(20, 24)
    val leadStyles = TextStyles(18, 24)
    val bodyStyles = TextStyles(16, 20)
    val smallStyles = TextStyles(14, 18)
    val captionStyles = TextStyles(12, 16)
    val overlineStyles = TextStyles(10, 14)

    /** Styles reused from the other groups; built after them. */
    inner class DerivedTextStyles {
        val alternateBodyStyle = bodyStyles.secondaryStyle
        val captionSecondaryStyle = captionStyles.secondaryStyle
    }

    /**
     * Declaration order matters: property initialisers run top to bottom, so moving this above the
     * groups it reads would reach them before they are set and fail.
     */
    val derivedStyles = DerivedTextStyles()

    /**
     * Positional material slots: h1 and h2 get display bold, h3 headline, h4 title, h5 subheading,
     * h6 lead bold, subtitle1 lead medium, subtitle2 body bold, body1 body, body2 small, button
     * body medium, then caption and overline.
     */
    val typography = Typography(
        fontFamily,
        displayStyles.tertiaryStyle,
        displayStyles.tertiaryStyle,
        headlineStyles.tertiaryStyle,
        titleStyles.tertiaryStyle,
        subheadingStyles.tertiaryStyle,
        leadStyles.tertiaryStyle,
        leadStyles.secondaryStyle,
        bodyStyles.tertiaryStyle,
        bodyStyles.primaryStyle,
        smallStyles.primaryStyle,
        derivedStyles.alternateBodyStyle,
        captionStyles.primaryStyle,
        overlineStyles.primaryStyle,
    )
}
