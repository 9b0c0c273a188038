package com.talledor.base.ui.compose.components

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Content of a decoration: provides [contentAlpha] as the content alpha,
 * or the alpha of [contentColor] when no alpha is given.
 */
internal fun decorationContentLambda(
    contentAlpha: Float?,
    content: @Composable () -> Unit,
    contentColor: Color,
): @Composable () -> Unit = {
    if (contentAlpha != null) {
        // An explicit alpha wins even when contentColor carries its own alpha.
        CompositionLocalProvider(LocalContentAlpha provides contentAlpha, content = content)
    } else {
        // Without an explicit alpha, a translucent contentColor keeps its own transparency for the
        // content.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha, content = content)
    }
}
