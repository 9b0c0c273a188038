/*
 * Builds spannable strings that show text in a primary colour and mark chosen parts in a highlight
 * colour, with bold added for substring matches. colorizePhrases joins a label and a value.
 * colorizeSubstring marks the first match of one string, and colorizeParts marks every match of
 * several strings. An instance holds only the two colours, so it can serve any number of calls.
 */
package ru.mibetec.base.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

class PhraseColorizer(
    @ColorInt private val primaryColor: Int,
    @ColorInt private val highlightColor: Int
) {

    /**
     * Выделяет цветом первое и второе слово в фразе
     */
    fun colorizePhrases(
        firstColorPhrase: CharSequence,
        secondColorPhrase: CharSequence,
        separateWithDoubleColon: Boolean
    ): SpannableStringBuilder {
        val resultText = SpannableStringBuilder()

        resultText.append(firstColorPhrase)
        if (separateWithDoubleColon) {
            resultText.append(":")
        }
        resultText.append(" ")
        resultText.append(secondColorPhrase)

        // The whole string is highlighted first, and the span added next puts the label back into
        // the primary colour.
        resultText.setSpan(
            ForegroundColorSpan(highlightColor),
            0,
            resultText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The end is the label length plus one. For the label "Cost" with the colon, this covers
        // "Cost:" (5 chars); without the colon, it covers the trailing space instead.
        resultText.setSpan(
            ForegroundColorSpan(primaryColor),
            0,
            firstColorPhrase.length + 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return resultText
    }

    fun colorizeLabeledText(labeledText: LabeledText): SpannableStringBuilder =
        colorizePhrases(labeledText.label, labeledText.text, labeledText.separateWithDoubleColon)

    fun colorizeSubstring(fullText: String, textToStyle: String): SpannableStringBuilder {
        // With an empty textToStyle, the whole text is highlighted instead of shown in the primary
        // colour.
        if (textToStyle.isEmpty() && fullText.isNotEmpty()) {
            val spannableFullText = SpannableStringBuilder(fullText)

            spannableFullText.setSpan(
                ForegroundColorSpan(highlightColor),
                0,
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableFullText
        }

        // With an empty fullText, textToStyle itself comes back in the primary colour; if both are
        // empty, the result is empty.
        if (fullText.isEmpty()) {
            val spannableTextToStyle = SpannableStringBuilder(textToStyle)
            spannableTextToStyle.setSpan(
                ForegroundColorSpan(primaryColor),
                0,
                textToStyle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableTextToStyle
        }

        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(ForegroundColorSpan(primaryColor), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        try {
            // Only the first match is marked: in "a-b-a", styling "a" covers index 0 to 1 only.
            val start = fullText.indexOf(textToStyle, 0)
            if (start != -1) {
                val end = start + textToStyle.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            // If anything throws, the result falls back to plain primary text with no bold.
            val spannableFullText = SpannableStringBuilder(fullText)
            spannableFullText.setSpan(
                ForegroundColorSpan(primaryColor),
                0,
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableFullText
        }

        return spannable
    }

    fun colorizeParts(fullText: String, parts: List<String>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(ForegroundColorSpan(primaryColor), 0, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        for (part in parts) {
            // An empty part would match at the same index forever, because start would never
            // advance.
            if (part.isEmpty()) {
                continue
            }
            var start = 0
            var index = fullText.indexOf(part, startIndex = start)
            while (index != -1) {
                // The search resumes after each match, so matches never overlap: "aa" in "aaa" is
                // marked once, at 0 to 2.
                start = index + part.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(highlightColor), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = fullText.indexOf(part, startIndex = start)
            }
        }

        return spannable
    }
}
