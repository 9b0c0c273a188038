/*
 * Keeps an amount field in the formatter's currency format while the user types, and reports the
 * parsed value through onAmountChanged. beforeTextChanged detects a one-character deletion of a
 * grouping separator or currency symbol character and marks the digit before it in pendingSpan.
 * afterTextChanged first deletes that digit, then parses the text, notifies, and either clears the
 * field or rewrites it to the formatted string and moves the cursor. The updating flag is set
 * around each edit the watcher makes, so the callbacks those edits trigger return at once.
 */
package currency.input

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import java.math.BigDecimal
import kotlin.math.max
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.utils.isApproximatelyEqual

/**
 * Отвечает за обработку и форматирование ввода данных
 */
class CurrencyInputWatcher(
    private val formatter: CurrencyFormatUtils,
    private val onAmountChanged: (BigDecimal) -> Unit,
) : TextWatcher {

    /**
     * True while the watcher is editing the Editable itself; both callbacks return immediately
     * while it is set.
     */
    private var updating: Boolean = false
    /**
     * Last value passed to onAmountChanged; it is null before the first notification, so the first
     * afterTextChanged always notifies.
     */
    private var lastAmount: BigDecimal? = null
    /**
     * Index range of a digit to delete on the next afterTextChanged; only beforeTextChanged sets
     * it.
     */
    private var pendingSpan: IntRange? = null

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
        if (updating)
            return

        // Cleared on every user edit, so a span from an earlier edit is never applied later.
        pendingSpan = null
        // Only a single character replaced by nothing qualifies, such as a backspace; typing or
        // pasting leaves pendingSpan null.
        if (count != 1 || after != 0)
            return

        val c: Char = s[start]

        // s[start] is still present here, since this runs before the change. Deleting a separator
        // alone would be undone by reformatting, so the digit before it is deleted too. For
        // example, a backspace on the comma in "1,234" marks index 0, and the text becomes "234".
        if (!(formatter.groupingSeparator() == c || formatter.currencySymbol().contains(c)))
            return

        // при удалении разделителя запоминаем ближайшую цифру перед ним, чтобы удалить и её
        for (i in start - 1 downTo 0) {
            if (Character.isDigit(s[i])) {
                pendingSpan = IntRange(i, i)
                break
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Not used
    }

    override fun afterTextChanged(s: Editable) {
        if (updating)
            return

        // This must run before parsing so that the amount reflects the extra deleted digit. The
        // recorded index is still valid because the deleted character lay after it.
        removePendingSpan(s)

        val txt = s.toString()
        val amount = parseAmount(txt)

        // Text that cannot be parsed is reported as zero.
        notifyAmount(amount ?: BigDecimal.ZERO)

        // parseAmount returns null when nothing parseable is left, for example for empty text or a
        // lone separator.
        if (amount == null) {
            updating = true
            s.clear()
            updating = false
        } else {
            val temp = formatter.format(amount)
            // The comparison skips the edit, and the callback it would trigger, when the text is
            // already formatted.
            if (txt != temp) {
                updating = true
                applyFormatted(s, temp)
                updating = false
            }
            adjustSelection(s)
        }
    }

    /**
     * The deletion is wrapped in updating so its callbacks are ignored, and pendingSpan is reset
     * so the deletion happens only once.
     */
    private fun removePendingSpan(s: Editable) {
        pendingSpan?.let {
            updating = true
            val a = it.first
            s.delete(a, it.last + 1)
            pendingSpan = null
            updating = false
        }
    }

    // Приводит текст к отформатированному виду, по возможности правя его на месте;
    // если это не удаётся, текст заменяется целиком.
    private fun applyFormatted(s: Editable, filtered: String) {
        // Filters are removed while inserted separators or the full replacement are applied, then
        // restored at the end.
        val origFilters = s.filters
        s.filters = arrayOf()

        val groupSeparator = formatter.groupingSeparator()
        val decimalSeparator = formatter.decimalSeparator()

        normalizeSeparators(s)

        var start: Int
        var end: Int
        var diffStart: Int
        var needsUpdate = false
        // A symbol at index 0 of the formatted string is treated as a prefix; otherwise, including
        // when the symbol is absent, it is treated as a suffix.
        val isPrefix = filtered.indexOf(formatter.currencySymbol()) == 0

        if (isPrefix) {
            val prefix = formatter.currencySymbol()
            if (!(s.startsWith(prefix) && filtered.startsWith(prefix))) {
                needsUpdate = true
            }
            // Both cursors skip the prefix, and end leaves out any suffix, so the walk compares
            // only the number part.
            diffStart = prefix.length
            start = prefix.length
            end = filtered.length
        } else {
            val postfix = formatter.currencySymbol()
            if (!(s.endsWith(postfix) && filtered.endsWith(postfix))) {
                needsUpdate = true
            }
            diffStart = 0
            start = 0
            end = filtered.length - postfix.length
        }

        // Validate and clean up decimal points
        var decimalCount = 0
        for (i in 0 until s.length) {
            if (s[i] == decimalSeparator)
                decimalCount++
        }

        // Removes separators that directly follow the first one, so "1..5" becomes "1.5".
        // Separators that remain elsewhere force a full rewrite.
        if (decimalCount > 1) {
            val decimalIndex = s.indexOf(decimalSeparator, 0)
            var j = decimalIndex + 1
            while (j < s.length && s[j] == decimalSeparator) {
                s.delete(j, decimalIndex + 2)
                j = decimalIndex + 1
            }

            // Recount decimal points
            decimalCount = 0
            for (i in 0 until s.length) {
                if (s[i] == decimalSeparator)
                    decimalCount++
            }

            if (decimalCount > 1) {
                needsUpdate = true
            }
        }

        // Walk the input and the formatted string together, fixing group separators in place
        if (!needsUpdate) {
            // Matching characters advance both cursors. A grouping separator that s lacks is
            // inserted, and an extra one in s is deleted without advancing. Any other mismatch, or
            // running out of s, forces a full replacement. For example, with s "1234" and the
            // formatted "1,234", a comma is inserted at index 1.
            var i = diffStart
            do {
                if (i >= s.length) {
                    needsUpdate = true
                    break
                }
                if (s[i] == filtered[start]) {
                    i++
                    start++
                } else {
                    if (filtered[start] == groupSeparator) {
                        s.insert(i, groupSeparator.toString())
                        start++
                    } else {
                        if (s[i] == groupSeparator) {
                            s.delete(i, i + 1)
                            continue
                        }
                        if (s[i] != decimalSeparator) {
                            needsUpdate = true
                            break
                        }
                        // A decimal point is kept only after the last digit of the formatted string
                        var lastDigit = filtered.length - 1
                        while (lastDigit >= 0 && !Character.isDigit(filtered[lastDigit])) {
                            lastDigit--
                        }
                        if (start < lastDigit) {
                            needsUpdate = true
                            break
                        }
                    }
                    i++
                }
            } while (start < end)
        }

        if (!needsUpdate) {
            // Trim excessive decimal digits
            val decimalIndex = s.indexOf(decimalSeparator, 0)
            if (decimalIndex != -1) {
                // Keeps at most maxFractionDigits digits after the separator. With 2, "1.234" has
                // the separator at 1 and index 3, so the '4' at index 4 is removed and the text
                // becomes "1.23".
                val index = decimalIndex + formatter.maxFractionDigits()
                while (index + 1 < s.length && Character.isDigit(s[index + 1])) {
                    s.delete(index + 1, index + 2)
                }
            }
        }

        // Fallback: the whole text is replaced by the formatted string, and adjustSelection then
        // fixes the cursor.
        if (needsUpdate) {
            s.clear()
            s.append(filtered)
        }

        s.filters = origFilters
    }

    /**
     * Turns a '.' or ',' typed after the last digit into the locale's decimal separator, so either
     * key works. With ',' as the separator, "12." becomes "12,". A character between digits is
     * left alone, and no replacement happens when the character is absent, since -1 never reaches
     * lastDigit + 1.
     */
    private fun normalizeSeparators(s: Editable) {
        val decimalSeparator = formatter.decimalSeparator()

        // First pass: normalize decimal separator
        val decimalPointIndex = s.indexOf('.', 0)
        var lastDecimalIndex = s.length - 1
        while (lastDecimalIndex >= 0 && !Character.isDigit(s[lastDecimalIndex])) {
            lastDecimalIndex--
        }
        if (decimalPointIndex >= lastDecimalIndex + 1 && decimalSeparator != '.') {
            s.replace(
                s.indexOf('.', 0),
                s.indexOf('.', 0) + 1,
                decimalSeparator.toString(),
            )
        }

        // Second pass: normalize decimal separator
        val decimalCommaIndex = s.indexOf(',', 0)
        var lastDecimalCommaIndex = s.length - 1
        while (lastDecimalCommaIndex >= 0 && !Character.isDigit(s[lastDecimalCommaIndex])) {
            lastDecimalCommaIndex--
        }
        if (decimalCommaIndex >= lastDecimalCommaIndex + 1 && decimalSeparator != ',') {
            s.replace(
                s.indexOf(',', 0),
                s.indexOf(',', 0) + 1,
                decimalSeparator.toString(),
            )
        }
    }

    /**
     * If the cursor is past the last digit, it moves to just after that digit, or just after a
     * decimal separator that follows it, so typing at the end never lands inside a suffix symbol.
     * With no digits, the cursor goes to 0.
     */
    private fun adjustSelection(s: Editable) {
        val selectionStart = Selection.getSelectionStart(s)
        var lastDigitIndex = s.length - 1

        while (lastDigitIndex >= 0 && !Character.isDigit(s[lastDigitIndex])) {
            lastDigitIndex--
        }

        val decimalPointIndex = s.indexOf(formatter.decimalSeparator(), 0)
        val newSelection = if (decimalPointIndex == -1) {
            lastDigitIndex
        } else {
            max(decimalPointIndex, lastDigitIndex)
        }

        if (selectionStart > lastDigitIndex) {
            Selection.setSelection(s, newSelection + 1)
        }
    }

    /**
     * Grouping separators become spaces, and the regex then strips every character except digits
     * and the decimal separator. The loop removes extra separators found after the first one, and
     * the one that remains becomes '.'. For example, with '.' grouping and ',' decimal,
     * "1.234,5,6" becomes "1234,56" and then "1234.56".
     */
    private fun parseAmount(s: String): BigDecimal? {
        // Replace group separators, then keep only digits and the decimal separator
        val noSeparators = s.replace(formatter.groupingSeparator(), ' ')

        var normalized = noSeparators.replace(Regex("[^0-9${formatter.decimalSeparator()}]"), "")

        // Clean up multiple decimal separators
        var firstIndex = -1
        var counter = 0

        do {
            firstIndex = normalized.indexOf(formatter.decimalSeparator(), firstIndex + 1)
            if (firstIndex != -1) {
                ++counter
                if (counter > 1) {
                    normalized = normalized
                        .removeRange(firstIndex, firstIndex + 1)
                        .toString()
                }
            }
        } while (firstIndex != -1)

        // Switch to dot
        normalized = normalized.replace(formatter.decimalSeparator(), '.')

        // Strings that are empty or hold only a separator throw here and yield null.
        return try {
            normalized.toBigDecimal()
        } catch (e: Exception) {
            null
        }
    }

    private fun notifyAmount(amount: BigDecimal) {
        // A notification is sent only when isApproximatelyEqual reports a difference, so
        // reformatting that keeps the same value sends no duplicate callback.
        if (lastAmount == null || !amount.isApproximatelyEqual(lastAmount!!)) {
            lastAmount = amount
            onAmountChanged(amount)
        }
    }
}
