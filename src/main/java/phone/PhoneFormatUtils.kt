/*
 * Normalises and formats the phone numbers of one country. normalize builds the canonical form,
 * and format passes it through the primary mask.
 */
package phone

import com.redmadrobot.inputmask.helper.Mask

/**
 * Phone numbers of one country: the input masks of its numbers (the first is primary), the
 * normalised form "+<country code><national digits>" and display formatting by the primary mask.
 */
class PhoneFormatUtils(
    private val countryCode: String,
    val masks: List<String>,
    val isDefaultAutocomplete: Boolean = true,
) {
    /**
     * first() throws on an empty list, so masks must hold at least one entry.
     */
    private val primaryMask = Mask(masks.first())

    /** Digits of a national number: the mandatory and optional places of the primary mask. */
    private val nationalLength = Regex("""\[([^\]]*)]""").findAll(masks.first())
        .sumOf { place -> place.groupValues[1].count { it == '0' || it == '9' } }

    /**
     * The normalised number, or null when there are no national digits. The country code is taken
     * off after a '+' or when there are more digits than a national number has; a trunk 0 is
     * dropped.
     */
    fun normalize(phone: String?): String? {
        // A null phone becomes empty text, so it yields null below.
        val text = phone.orEmpty().trim()
        var digits = text.filter(Char::isDigit)
        // Turkey example: the national length is 10; "0532 123 45 67" has 11 digits but no "90"
        // prefix to strip, then its trunk 0 goes, giving "+905321234567".
        if (text.startsWith("+") || digits.length > nationalLength) digits = digits.removePrefix(countryCode)
        // Only one leading 0 is removed.
        digits = digits.removePrefix("0")
        // A bare "+90" leaves no digits and gives null.
        return if (digits.isEmpty()) null else "+$countryCode$digits"
    }

    /** A pasted text as the masks take it; empty when it holds no number. */
    fun normalizeNumber(text: String): String = normalize(text).orEmpty()

    /** The normalised number from the digits a mask extracted, or null when there are none. */
    fun extractNumber(extractedValue: String): String? =
        if (extractedValue.isEmpty()) null else "+$countryCode$extractedValue"

    /**
     * Null whenever normalize returns null; otherwise the primary mask lays out the normalised
     * number.
     */
    fun format(phone: String?): String? =
        normalize(phone)?.let { primaryMask.apply(it, false).formattedText.string }
}
