/*
 * Converts raw HTML text to styled text while keeping the leading and trailing whitespace that
 * HTML parsing drops or changes. Newlines become line breaks before parsing. The whitespace runs
 * at the start and end of the raw and parsed text are then compared, and any raw run that differs
 * is put back around the parsed result.
 */
package ui.text.spacing

import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat

/**
 * Class responsible for appropriate leading/trailing spaces of [raw] before and after a transformation from HTML.
 */
class SpacingTextFormatter : HtmlFormatter {
    override fun format(raw: String): CharSequence {
        // Flag 0 is the legacy parsing mode.
        val formatted = HtmlCompat.fromHtml(raw.replace("\n", "<br/>"), 0)

        val extraWhitespaceRegex = "\\s+".toRegex()
        // These sequences are lazy, so each firstOrNull or lastOrNull below runs the search again.
        val rawMatches = extraWhitespaceRegex.findAll(raw)
        val formattedMatches = extraWhitespaceRegex.findAll(formatted)
        val rawFirstExtraWhitespace =
            rawMatches.firstOrNull { it.range.first == 0 }?.value
        val formattedFirstExtraWhitespace =
            formattedMatches.firstOrNull { it.range.first == 0 }?.value
        // For raw "  Hi ", the leading run is "  " at index 0 and the trailing run is " ", ending
        // at index 4, which is length minus 1.
        val rawLastExtraWhitespace =
            rawMatches.lastOrNull { it.range.last == raw.length - 1 }?.value
        val formattedLastExtraWhitespace =
            formattedMatches.lastOrNull { it.range.last == formatted.length - 1 }?.value

        // If parsing collapsed "  Hi " to "Hi", both ends differ. The builder then gets "  "
        // inserted and " " appended, giving "  Hi " again.
        return if (
            rawFirstExtraWhitespace != formattedFirstExtraWhitespace ||
            rawLastExtraWhitespace != formattedLastExtraWhitespace
        ) {
            SpannableStringBuilder(formatted).apply {
                if (rawFirstExtraWhitespace != null &&
                    rawFirstExtraWhitespace != formattedFirstExtraWhitespace
                ) {
                    // A raw string with no leading whitespace has nothing to restore, so it is
                    // skipped here.
                    insert(0, rawFirstExtraWhitespace)
                }

                if (rawLastExtraWhitespace != null &&
                    rawLastExtraWhitespace != formattedLastExtraWhitespace
                ) {
                    append(rawLastExtraWhitespace)
                }
            }
        } else {
            // When both ends already match, the parsed text is returned without copying.
            formatted
        }
    }
}
