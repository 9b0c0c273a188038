/*
 * Rebuilds a TextView's text so that each URL span gets a second span over the same range with the
 * same link. The second span draws without an underline.
 */
package ru.mibetec.ui.tariff_details

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.removeLinkUnderlines() {
    val spannable = SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    spans.forEach {
        val link = it.url
        val styledSpan = object : URLSpan(link) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(styledSpan, spannable.getSpanStart(it), spannable.getSpanEnd(it), 0)
    }
    // SpannableString copies the text, so the new spans only reach the view once the copy is
    // assigned back.
    text = spannable
}
