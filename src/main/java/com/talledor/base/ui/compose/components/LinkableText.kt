/*
 * Renders text with tappable links in Compose. The HTML overload parses its string into a
 * Spannable and keeps the anchor links. It then linkifies email addresses and phone numbers and
 * links bare web addresses found by a regex. The result becomes an AnnotatedString in the link
 * colour, which is passed to the AnnotatedString overload. That overload stores the latest text
 * layout from onTextLayout, and the tap detector reads it to turn a tap position into a character
 * offset.
 */
package com.talledor.base.ui.compose.components

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat

import com.talledor.base.ui.compose.theme.Theme
import com.talledor.base.ui.compose.utils.toAnnotatedString

import app.design.Design

import java.util.regex.Pattern

@Composable
fun Design.LinkableText(
    modifier: Modifier,
    richText: AnnotatedString,
    color: Color = Design.colors.text,
    textAlign: TextAlign? = null,
    style: TextStyle = Design.typography.bodyStyles.primaryStyle,
    onLinkClicked: (String) -> Unit
) {
    // Null until the first layout pass, so any tap before then is ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Taps are mapped to a character offset and resolved against the "URL" annotations around it
    val pressIndicator = Modifier.pointerInput(richText, onLinkClicked) {
        // The pointerInput keys restart this detector when the text or the callback changes, so it
        // never looks up annotations in text that is no longer shown.
        detectTapGestures { pos ->
            layoutResult.value?.let { layout ->
                val offset = layout.getOffsetForPosition(pos)
                // The query spans one character on each side, so a tap next to either edge of a
                // link still finds it. For example, offset 10 searches 9 to 11. Where several
                // annotations fall in that range, only the first is used.
                val annotation = richText.getStringAnnotations("URL", offset - 1, offset + 1).firstOrNull()
                if (annotation != null) onLinkClicked(annotation.item)
            }
        }
    }

    Text(
        text = richText,
        modifier = modifier.then(pressIndicator),
        color = color,
        textAlign = textAlign,
        onTextLayout = {
            layoutResult.value = it
        },
        style = style
    )
}

@Composable
fun Design.LinkableText(
    modifier: Modifier,
    html: String,
    color: Color = Design.colors.text,
    linkColor: Color = Design.colors.link,
    textAlign: TextAlign? = null,
    style: TextStyle = Design.typography.bodyStyles.primaryStyle,
    onLinkClicked: (String) -> Unit
) {
    // The conversion is remembered on html and linkColor, so parsing and linkifying run again only
    // when one of them changes.
    Design.LinkableText(
        modifier = modifier,
        richText = remember(html, linkColor) { html.htmlToLinkedSpannable().toAnnotatedString(linkColor) },
        color = color,
        textAlign = textAlign,
        style = style,
        onLinkClicked = onLinkClicked
    )
}

/**
 * Runs three passes in a fixed order: HTML anchors, then email and phone linkify, then the
 * web-address regex. Every later pass must see the links made by the earlier ones.
 */
private fun String.htmlToLinkedSpannable(): Spannable {
    // Raw line separators become explicit breaks because the HTML parser folds plain newlines into
    // whitespace.
    val text = HtmlCompat.fromHtml(
        replace(System.lineSeparator(), "<br/>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    val spannableString = SpannableStringBuilder(text)
    // Records each anchor span with its range and flags before linkify runs, while the spans are
    // still attached.
    val htmlUrls = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        .map {
            SpannableSpec(
                span = it,
                start = spannableString.getSpanStart(it),
                end = spannableString.getSpanEnd(it),
                flags = spannableString.getSpanFlags(it)
            )
        }

    // Linkify drops the existing URL spans, so the links from the HTML are put back afterwards
    LinkifyCompat.addLinks(spannableString, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    // Removing the old span first means the text never holds two spans for the same anchor. A new
    // URLSpan with the same url goes back at the saved range and flags.
    htmlUrls.forEach {
        spannableString.removeSpan(it.span)
        val span = URLSpan(it.span.url)
        spannableString.setSpan(span, it.start, it.end, it.flags)
    }

    Pattern.compile("(http(s)?://.)?(www\\.)?[-a-zA-Zа-яА-Я0-9@:%._\\+~#=]{2,256}\\.(?!http(s)?://)[a-zа-я]{2,6}\\b([-a-zA-Zа-яА-Я0-9@:%_\\+.~#?&//=]*)")
        .matcher(spannableString)
        .apply {
            while (find()) {
                val start = start()
                val end = end()
                // The URL is the text exactly as typed. In the first preview, "google.com" becomes
                // a span whose url is "google.com", with no scheme added.
                val url = group()!!

                // Regex matches are skipped where text is already linked, so it keeps a single
                // URL span.
                if (spannableString.getSpans(start, end, URLSpan::class.java).isEmpty()) spannableString.setSpan(
                    URLSpan(url),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

    // Returns the builder itself, with all three kinds of link spans applied.
    return spannableString
}

/**
 * Shows three cases: a bare domain linked by the regex, an anchor, and an anchor whose visible
 * text looks like a domain. In the third case the regex match falls on text that already has a
 * link, so a tap reports the mailto address.
 */
@Preview
@Composable
private fun PreviewLinkableText() {
    // Holds the last URL passed to onLinkClicked so the header text shows which link was tapped.
    val lastClickedLink = remember { mutableStateOf("") }
    val onLinkClicked: (String) -> Unit = remember {
        {
            lastClickedLink.value = it
        }
    }

    Design.Theme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Last clicked link: ${lastClickedLink.value}"
            )
            Spacer(modifier = Modifier
                .height(16.dp))
            Design.LinkableText(
                modifier = Modifier.fillMaxWidth(),
                html = "Some text with google.com random link",
                onLinkClicked = onLinkClicked
            )
            Spacer(modifier = Modifier
                .height(16.dp))
            Design.LinkableText(
                modifier = Modifier.fillMaxWidth(),
                html = "Some text with <a href=\"http://google.com/\">random link</a>",
                onLinkClicked = onLinkClicked
            )
            Spacer(modifier = Modifier
                .height(16.dp))
            Design.LinkableText(
                modifier = Modifier.fillMaxWidth(),
                html = "<b>Some text</b> with <a href=\"mailto:test@text.com\">google.com</a> random link",
                onLinkClicked = onLinkClicked
            )
            Spacer(modifier = Modifier
                .height(16.dp))
        }
    }
}
