package com.talledor.base.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Text of the decorated label. */
internal fun decoratedLabelTextLambda(
    text: String
): @Composable () -> Unit = {
    Text(text)
}
