/*
 * Returns the placeholder slot as a composable that takes a modifier; the caller's modifier gets
 * an alpha of placeholderAlphaProgress, so 0 hides the placeholder and 1 shows it fully.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Placeholder faded in by [placeholderAlphaProgress]. */
internal fun decoratedPlaceholderLambda(
    placeholderAlphaProgress: Float,
    colors: TextFieldColors,
    enabled: Boolean,
    placeholder: String
): @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier.alpha(placeholderAlphaProgress)) {
        // The color follows the enabled state, and subtitle1 is the same style the label starts
        // from at progress 0.
        Decoration(
            colors.placeholderColor(enabled).value,
            MaterialTheme.typography.subtitle1,
            content = decoratedPlaceholderTextLambda(placeholder),
        )
    }
}
