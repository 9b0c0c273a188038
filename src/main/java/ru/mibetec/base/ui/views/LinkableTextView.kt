/*
 * Shows text with clickable links. Plain strings are parsed as HTML, then email addresses, phone
 * numbers and website-like text get spans. Existing and website links are turned into an inner
 * span whose onClick resolves relative paths against the configured domain and forces https. It
 * then launches a VIEW intent, and only logs when no activity can handle it.
 */
package ru.mibetec.base.ui.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Browser
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import buildinfo.AppConfig
import java.util.regex.Pattern

/**
 * A [TextView] which linkifies any web links found in the text.
 */
class LinkableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setUriClickHandler(uriClickHandler: UriClickHandler?) {
    }

    /**
     * This is a substring match anywhere, so a path, a query or a full URL containing
     * "/app-links/" counts. Such links are left unprefixed and are pinned to this app's package.
     */
    private fun hasAppLinksPath(uri: String): Boolean {
        return uri.contains("/app-links/")
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null skips linkifying and just clears the text.
        if (text == null) {
            super.setText(null, type)
            return
        }

        super.setText(linkifyText(text), type)
        // The link movement method delivers taps to the spans. The transparent highlight hides the
        // selection color that would otherwise stay on a tapped link.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    private fun linkifyText(originalText: CharSequence): Spannable {
        // Spanned input keeps its markup. Any other text is parsed as HTML, so "a <b>b</b>" ends
        // up bold.
        val spanned = when (originalText) {
            is Spanned -> originalText
            is String -> originalText.toSpannedHtml()
            else -> originalText.toString().toSpannedHtml()
        }

        val updatedText = SpannableStringBuilder(spanned)

        // Linkify drops existing URL spans, so they are collected first and restored afterwards
        val spannableSpecs = updatedText.getSpans(0, updatedText.length, URLSpan::class.java).map { originalSpan ->
            val originalSpanStart = updatedText.getSpanStart(originalSpan)
            val originalSpanEnd = updatedText.getSpanEnd(originalSpan)
            val originalSpanFlags = updatedText.getSpanFlags(originalSpan)

            SpannableSpec(
                span = originalSpan,
                start = originalSpanStart,
                end = originalSpanEnd,
                flags = originalSpanFlags
            )
        }

        // Email and phone spans added here stay plain URLSpans, because only the earlier snapshot
        // is replaced below.
        LinkifyCompat.addLinks(updatedText, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

        spannableSpecs
            .forEach {
                updatedText.removeSpan(it.span)
                // Each original link gets a ClickableSpan over the same range and flags, so its
                // clicks go through the domain and scheme handling.
                updatedText.setSpan(ClickableSpan(url = it.span.url), it.start, it.end, it.flags)
            }

        val websiteRegex =
            "(http(s)?://.)?(www\\.)?[-a-zA-Zа-яА-Я0-9@:%._\\+~#=]{2,256}\\.(?!http(s)?://)[a-zа-я]{2,6}\\b([-a-zA-Zа-яА-Я0-9@:%_\\+.~#?&//=]*)"
        val matcher = Pattern.compile(websiteRegex).matcher(updatedText)

        // The search runs over the text after the earlier spans were set, so link text that looks
        // like a URL gets a second ClickableSpan on top.
        while (matcher.find()) {
            val url = matcher.group(0)
            val start = matcher.start(0)
            val end = matcher.end(0)

            val clickableSpan = ClickableSpan(url = url)
            updatedText.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return updatedText
    }

    private fun String.toSpannedHtml(): Spanned {
        // HTML parsing kills line breaks, so we have to replace them with BRs first
        val lineBreaksToProtect = System.lineSeparator()
        // Only System.lineSeparator() becomes <br/>, because HTML parsing treats line separators
        // as plain whitespace.
        val htmlText = replace(lineBreaksToProtect, "<br/>")

        return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private inner class ClickableSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            val uriTemplate = "https://${AppConfig.domainWww}${AppConfig.domainDynamic}"

            val link = when {
                // A relative "/orders/5" becomes the base plus "/app-links/orders/5", while
                // "/x/app-links/y" is only prefixed with the base.
                url.startsWith("/") -> {
                    if (!hasAppLinksPath(url)) {
                        "$uriTemplate/app-links" + url
                    } else {
                        uriTemplate + url
                    }
                }

                else -> url
            }
            val uri = link.toUri().let { parsed ->
                if (parsed.scheme == null || parsed.scheme.equals("http", ignoreCase = true)) {
                    parsed.buildUpon()
                        .scheme("https")
                        .build()
                } else {
                    parsed
                }
            }

            val context = widget.context
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

            if (hasAppLinksPath(link)) {
                // Pinning the package keeps app-link URIs inside this app instead of offering them
                // to other handlers.
                intent.`package` = context.packageName
            }

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w("LinkableTextView", "Activity was not found for intent, $intent")
            }
        }
    }

    /**
     * Holds a link span with its range and flags, taken before Linkify changes the span set.
     */
    private data class SpannableSpec(
        val span: URLSpan,
        val start: Int,
        val end: Int,
        val flags: Int
    )

    interface UriClickHandler
}
