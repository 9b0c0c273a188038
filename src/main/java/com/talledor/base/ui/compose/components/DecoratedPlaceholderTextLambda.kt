package com.talledor.base.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Text of the decorated placeholder. */
internal fun decoratedPlaceholderTextLambda(
    placeholder: String
): @Composable () -> Unit = {
    Text(placeholder)
}
