/*
 * TextView helpers for link styling and click handling, HTML and double-asterisk bold text, text
 * appearance across API levels, and hiding empty text. setHtmlText parses the HTML and then hands
 * the result to setLinkClickListener, which swaps each URLSpan for a UrlClickableSpan.
 */
package ru.mibetec.base.utils

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes

// Replaces link spans with ones drawn without underline
fun TextView.stripUnderlines() {
    val s = text
    // Only text already stored as Spannable is changed in place; any other text is left untouched.
    if (s is Spannable) {
        val spannable: Spannable = s
        val spans = spannable.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            // The replacement keeps the same url and range and only turns off the underline when
            // drawn.
            val urlSpan = object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            spannable.setSpan(urlSpan, start, end, 0)
        }
    }
}

fun TextView.removeUnderlineFromLinks() {
    // Works on a spannable copy, so it also applies to plain stored text, and then reassigns that
    // copy.
    val spannable: Spannable = SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        val urlSpan = object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(
            urlSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0
        )
    }
    text = spannable
}

/**
 * Interprets simple html tags (a, b, i, strikethrough, ...) and sets the text to a TextView.
 * @param htmlText a string of simple html to interpret and show
 * @param onLinkClicked a callback that pass a link url, if an <a> tag is clicked
 */
fun TextView.setHtmlText(
    htmlText: String,
    onLinkClicked: (String) -> Unit
) {
    val newLine = System.lineSeparator()

    val spannableString = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        // Line separators become <br/> because HTML parsing treats raw newlines as whitespace;
        // both branches parse in legacy mode.
        SpannableString(Html.fromHtml(htmlText.replace(newLine, "<br/>"), Html.FROM_HTML_MODE_LEGACY))
    } else {
        SpannableString(Html.fromHtml(htmlText.replace(newLine, "<br/>")))
    }

    text = spannableString
    setLinkClickListener(onLinkClicked)
}

fun TextView.setLinkClickListener(onClicked: (String) -> Unit) {
    val spannable = SpannableStringBuilder.valueOf(text)
    val stop = spannable.length
    val links = spannable.getSpans(0, stop, URLSpan::class.java)
    for (link in links) {
        spannable.setSpan(
            UrlClickableSpan(onClicked, link.url), spannable.getSpanStart(link),
            spannable.getSpanEnd(link),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Removing the original span leaves the UrlClickableSpan as the only link span over that
        // range.
        spannable.removeSpan(link)
    }

    text = spannable
    // LinkMovementMethod dispatches taps on the text to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Применяет стиль текста на любой версии API.
 */
fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // API 23 and later take only the style; older versions need the overload that takes a
        // context.
        this.setTextAppearance(resId)
    } else {
        this.setTextAppearance(context, resId)
    }
}

/**
 * Установить текст и включить видимость, если передан не null или пустой текст.
 * Иначе - скрыть.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    // Whitespace-only text also hides the view, and hiding leaves the previous text in place.
    if (text.isNullOrBlank()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}

// Makes text between pairs of ** bold and removes the markers
fun TextView.setMarkdownBold(text: String) {
    val spannable = SpannableStringBuilder(text)
    val delimiter = "**"
    val delimiterLength = delimiter.length
    var searchIndex = spannable.indexOf(delimiter, 0)

    while (searchIndex != -1) {
        val boldStart = searchIndex + delimiterLength
        val boldEnd = spannable.indexOf(delimiter, boldStart)
        if (boldEnd == -1) break

        if (boldEnd > boldStart) spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            boldEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The closing marker is deleted first so that boldStart and the span start stay valid.
        // Deleting the opening marker afterwards shifts the span left.
        spannable.delete(boldEnd, boldEnd + delimiterLength)
        spannable.delete(searchIndex, boldStart)

        // For "a **b** c" the markers are at 2 and 5 and the span is 4 to 5. The text becomes "a b
        // c" with the span at 2 to 3, and the search resumes at 2. "****" is removed without
        // adding a span, and an unpaired ** stays.
        searchIndex = spannable.indexOf(delimiter, searchIndex)
    }

    this.text = spannable
}
