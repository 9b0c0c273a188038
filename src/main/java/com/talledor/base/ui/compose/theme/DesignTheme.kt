/*
 * Resolves a ColorTheme to light or dark and builds the matching DesignColors. It provides those
 * colors, a density that ignores the user's font scale and the content color to the content. It
 * then wraps the content in a MaterialTheme and a Box with a background.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.design.Design

/**
 * Creates new theme with new [palette] and [colorTheme].
 */
@Composable
fun Design.Theme(
    palette: Palette = Design.palette,
    colorTheme: ColorTheme = Design.colorTheme,
    backgroundColor: Color = Color.Unspecified,
    content: @Composable () -> Unit
) {
    // AUTO follows the system dark-mode setting; the FORCE values ignore it.
    val isLightTheme = when (colorTheme) {
        ColorTheme.AUTO -> !isSystemInDarkTheme()
        ColorTheme.FORCE_LIGHT -> true
        ColorTheme.FORCE_DARK -> false
    }
    val colors = designColors(isLightTheme, palette)
    val density = LocalDensity.current
    CompositionLocalProvider(
        LocalDesignColors provides colors,
        LocalDensity provides Density(
            density = density.density,
            fontScale = 1f
        ),
        LocalContentColor provides colors.contentColor
    ) {
        MaterialTheme(
            colors = colors.materialColors,
            typography = Design.typography.typography,
            shapes = Design.shapes.materialShapes
        ) {
            Box(
                modifier = Modifier.background(
                    color = if (backgroundColor == Color.Unspecified) {
                        Design.colors.backgroundColor
                    } else {
                        backgroundColor
                    }
                )
            ) {
                content()
            }
        }
    }
}
