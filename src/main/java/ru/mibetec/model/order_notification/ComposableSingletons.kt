/*
 * Holds two fixed composable lambdas for lazy list item slots. Because they are object properties,
 * each lambda is created once and shared by every caller.
 */
package ru.mibetec.model.order_notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list items: an empty 300dp block and a 300dp block with a centered progress indicator
internal object ComposableSingletons {
    val blankItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().height(300.dp))
    }

    /**
     * It has the same 300dp full-width box as blankItem, so swapping one for the other keeps the
     * item height unchanged.
     */
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().height(300.dp)) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
