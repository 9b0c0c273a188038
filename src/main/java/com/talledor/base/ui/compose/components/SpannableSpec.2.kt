package com.talledor.base.ui.compose.components

import android.text.style.URLSpan

/**
 * Holds a URLSpan with the start and end offsets and the flags needed to set it later.
 */
internal data class SpannableSpec(
    val span: URLSpan,
    val start: Int,
    val end: Int,
    val flags: Int
)
