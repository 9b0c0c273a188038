/*
 * Swaps each URLSpan of a spannable for a URLSpan subclass with the same URL and range whose
 * drawing turns underlining off.
 */
package com.zenberel.utils

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan

/** Restyles text in place. */
object SpannableUtils {

    /** Draws every link of [text] without an underline; the links keep their targets. */
    @JvmStatic
    fun styleLinks(text: Spannable) {
        // getSpans returns an array up front, so spans swapped inside the loop do not disturb the
        // iteration.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    // super applies the link colour and the underline, and the next line then
                    // switches the underline off.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, 0)
        }
    }
}
