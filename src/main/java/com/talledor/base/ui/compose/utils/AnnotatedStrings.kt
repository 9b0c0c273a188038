/*
 * Converts Android spanned text to a compose AnnotatedString and keeps only the link spans; other
 * spans, such as bold, are dropped.
 */
package com.talledor.base.ui.compose.utils

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * The text with each link span as a "URL" annotation carrying its address, drawn in [linkColor].
 */
fun Spanned.toAnnotatedString(linkColor: Color): AnnotatedString = buildAnnotatedString {
    val spanned = this@toAnnotatedString
    append(spanned.toString())
    // The plain text goes in first so that span offsets index the same characters: a link over
    // 3..7 gets the colour and a "URL" annotation over 3..7.
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach {
        val start = spanned.getSpanStart(it)
        val end = spanned.getSpanEnd(it)
        addStyle(SpanStyle(color = linkColor), start, end)
        addStringAnnotation("URL", it.url, start, end)
    }
}
