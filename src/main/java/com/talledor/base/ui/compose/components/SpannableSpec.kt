package com.talledor.base.ui.compose.components

import android.text.style.URLSpan

/**
 * Saved position and flags of a link span, kept while linkifying.
 * Holds a URLSpan with the start and end offsets and the flags needed to set it later.
 */
internal data class SpannableSpec(
    val span: URLSpan,
    val start: Int,
    val end: Int,
    val flags: Int
)
