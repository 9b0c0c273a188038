/*
 * Builds themed Material buttons from a ButtonStyle made of a scheme, a size and a visual. The
 * slot-based Button works out its border, minimum size, colors and shape through private helpers
 * that serve as default parameter values, so a caller can override any one of them and the rest
 * still follow from style. The text overload also maps size to a text style, then hands its
 * resolved values to the slot version with a Text child. Most colors come from Design.colors; the
 * content color of filled PRIMARY and ERROR buttons and the disabled outline read MaterialTheme
 * instead. The previews draw allStyles grouped by visual, in the default theme and in a
 * forced-dark theme side by side.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.Design
import com.talledor.base.ui.compose.components.ButtonStyle.Scheme
import com.talledor.base.ui.compose.components.ButtonStyle.Size
import com.talledor.base.ui.compose.components.ButtonStyle.Visual
import com.talledor.base.ui.compose.theme.ColorTheme
import com.talledor.base.ui.compose.theme.Theme
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Kotlin evaluates default parameters left to right, so scheme, size and visual fall back to
 * style, and border, buttonMinSize, colors and shape are built from those resolved values. For
 * example, passing scheme = SECONDARY with style = primary gives secondary colors and border but
 * keeps the size and visual of primary.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun Design.Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.primary,
    scheme: ButtonStyle.Scheme = style.scheme,
    size: ButtonStyle.Size = style.size,
    visual: ButtonStyle.Visual = style.visual,
    enabled: Boolean = true,
    border: BorderStroke? = border(
        visual = visual,
        scheme = scheme,
        enabled = enabled,
    ),
    buttonMinSize: Dp = minSize(size),
    colors: ButtonColors = colors(
        visual = visual,
        scheme = scheme,
    ),
    shape: Shape = shape(visual),
    content: @Composable RowScope.() -> Unit,
) {
    // Buttons keep their own minimum size instead of the enforced interactive size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The same minimum is applied to width and height, so a SMALL button is at least
        // chipHeight in both directions. Content padding is fixed at screenPadding horizontally
        // and tinySpacing vertically, whatever the size.
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(
                minWidth = buttonMinSize,
                minHeight = buttonMinSize,
            ),
            enabled = enabled,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = PaddingValues(
                horizontal = Design.dimensions.screenPadding,
                vertical = Design.dimensions.tinySpacing,
            ),
            content = content,
        )
    }
}

/**
 * border, colors, shape and buttonMinSize are passed on already computed, so the slot version's
 * own defaults are not worked out a second time; style is forwarded too, but the explicit scheme,
 * size and visual take precedence over it.
 */
@Composable
public fun Design.Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.primary,
    scheme: ButtonStyle.Scheme = style.scheme,
    size: ButtonStyle.Size = style.size,
    visual: ButtonStyle.Visual = style.visual,
    enabled: Boolean = true,
    border: BorderStroke? = border(
        visual = visual,
        scheme = scheme,
        enabled = enabled,
    ),
    buttonMinSize: Dp = minSize(size),
    buttonTextStyle: TextStyle = textStyle(size),
    colors: ButtonColors = colors(
        visual = visual,
        scheme = scheme,
    ),
    shape: Shape = shape(visual),
) {
    Design.Button(
        onClick = onClick,
        modifier = modifier,
        style = style,
        scheme = scheme,
        size = size,
        visual = visual,
        enabled = enabled,
        border = border,
        buttonMinSize = buttonMinSize,
        colors = colors,
        shape = shape,
    ) {
        // Text gets no color argument, so its color comes from the content color that Material
        // Button provides from colors, unless buttonTextStyle sets a color of its own.
        Text(
            text = text,
            style = buttonTextStyle,
        )
    }
}

@Preview
@Composable
private fun PreviewButtonsFilled() {
    // allStyles holds one entry of each visual per scheme, so this filter keeps five styles, one
    // per scheme.
    val styles = allStyles.filter { it.visual == Visual.FILLED }
    Row {
        // The same column is drawn twice so the default and forced-dark themes can be compared
        // side by side.
        Design.Theme {
            PreviewButtonsColumn(styles)
        }
        Design.Theme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles)
        }
    }
}

@Preview
@Composable
private fun PreviewButtonsFlat() {
    val styles = allStyles.filter { it.visual == Visual.TEXT }
    Row {
        Design.Theme {
            PreviewButtonsColumn(styles)
        }
        Design.Theme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles)
        }
    }
}

@Preview
@Composable
private fun PreviewButtonsOutlined() {
    val styles = allStyles.filter { it.visual == Visual.OUTLINED }
    Row {
        Design.Theme {
            PreviewButtonsColumn(styles)
        }
        Design.Theme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles)
        }
    }
}

@Preview
@Composable
private fun PreviewButtonsColumn(
    styles: List<ButtonStyle> = allStyles,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each style produces two buttons, an enabled one labelled with the scheme name and a
        // disabled one. Five filtered styles give ten buttons; the default full list gives thirty.
        styles.forEach { buttonStyle ->
            Design.Button(
                text = buttonStyle.scheme.name,
                onClick = {},
                scheme = buttonStyle.scheme,
                size = buttonStyle.size,
                visual = buttonStyle.visual,
            )
            Design.Button(
                text = "(disabled)",
                onClick = {},
                scheme = buttonStyle.scheme,
                size = buttonStyle.size,
                visual = buttonStyle.visual,
                enabled = false,
            )
        }
    }
}

@Composable
private fun border(
    visual: Visual,
    scheme: Scheme,
    enabled: Boolean,
): BorderStroke? {
    // Only OUTLINED gets a border. FILLED and TEXT return null, so Material draws no stroke for
    // them.
    return when (visual) {
        Visual.OUTLINED -> {
            BorderStroke(
                width = ButtonDefaults.OutlinedBorderSize,
                color = if (enabled) {
                    // An enabled outline uses the same color as the label (text(scheme)), so the
                    // border and the text always match.
                    text(scheme)
                } else {
                    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                }
            )
        }
        else -> null
    }
}

@Composable
private fun colors(
    visual: Visual,
    scheme: Scheme,
): ButtonColors {
    // Only FILLED takes its background from the scheme. TEXT and OUTLINED keep the Material
    // default background and override only the content color. Disabled colors are left to
    // ButtonDefaults in every case.
    return when (visual) {
        Visual.TEXT -> ButtonDefaults.textButtonColors(
            contentColor = text(scheme),
        )
        Visual.FILLED -> ButtonDefaults.buttonColors(
            backgroundColor = background(scheme),
            contentColor = content(scheme),
        )
        Visual.OUTLINED -> ButtonDefaults.outlinedButtonColors(
            contentColor = text(scheme),
        )
    }
}

@Composable
private fun background(scheme: Scheme): Color = when (scheme) {
    Scheme.PRIMARY -> Design.colors.primary
    Scheme.SECONDARY -> Design.colors.secondary
    Scheme.POSITIVE -> Design.colors.positive
    Scheme.NEGATIVE -> Design.colors.negative
    Scheme.ERROR -> Design.colors.error
    Scheme.BACKGROUND -> Design.colors.background
}

@Composable
private fun content(scheme: Scheme): Color = when (scheme) {
    // Filled PRIMARY and ERROR buttons put onPrimary on top of their background. All other
    // schemes, including POSITIVE and NEGATIVE, use Design.colors.text.
    Scheme.PRIMARY,
    Scheme.ERROR -> MaterialTheme.colors.onPrimary
    else -> Design.colors.text
}

/**
 * This is the label color for TEXT and OUTLINED buttons, and the enabled outline color. It matches
 * background(scheme) except for SECONDARY and BACKGROUND, which use text, and NEGATIVE, which uses
 * negativeText.
 */
@Composable
private fun text(scheme: Scheme): Color = when (scheme) {
    Scheme.PRIMARY -> Design.colors.primary
    Scheme.SECONDARY -> Design.colors.text
    Scheme.POSITIVE -> Design.colors.positive
    Scheme.NEGATIVE -> Design.colors.negativeText
    Scheme.ERROR -> Design.colors.error
    Scheme.BACKGROUND -> Design.colors.text
}

/**
 * The result is used as both minimum width and minimum height, so SMALL buttons are at least
 * chipHeight square and LARGE buttons at least touchTargetSize square.
 */
private fun minSize(size: Size): Dp = when (size) {
    Size.SMALL -> Design.dimensions.chipHeight
    Size.LARGE -> Design.dimensions.touchTargetSize
}

private fun textStyle(size: Size): TextStyle = when (size) {
    Size.SMALL -> Design.typography.smallStyles.secondaryStyle
    Size.LARGE -> Design.typography.derivedStyles.alternateBodyStyle
}

/**
 * TEXT buttons get fixed 4.dp rounded corners; FILLED and OUTLINED use the theme's smallShape.
 */
private fun shape(
    visual: Visual,
): Shape = if (visual == Visual.TEXT) RoundedCornerShape(4.dp) else Design.shapes.smallShape

/**
 * Fifteen entries: five schemes times three visuals, all LARGE. No SMALL or BACKGROUND style
 * appears in the previews.
 */
private val allStyles = listOf(
    ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.FILLED),
    ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.OUTLINED),
    ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.TEXT),
    ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.FILLED),
    ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.OUTLINED),
    ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.TEXT),
    ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.FILLED),
    ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.OUTLINED),
    ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.TEXT),
    ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.FILLED),
    ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.OUTLINED),
    ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.TEXT),
    ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.FILLED),
    ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.OUTLINED),
    ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.TEXT),
)
