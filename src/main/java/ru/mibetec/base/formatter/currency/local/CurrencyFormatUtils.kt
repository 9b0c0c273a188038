/*
 * Each country subclass fixes only the pattern and the symbol. Each instance builds one ICU
 * DecimalFormat with the given locale's symbols, and every format call and separator getter reads
 * from it.
 */
package ru.mibetec.base.formatter.currency.local

import android.icu.math.BigDecimal as IcuBigDecimal
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import java.math.BigDecimal
import java.util.Locale
import ru.mibetec.base.model.money.Money

/**
 * Formats money for one country: the currency symbol before the number, the locale's grouping
 * and decimal separators, grouping by [pattern], at most the pattern's fraction digits (rounded
 * half up) and no trailing zeros.
 */
abstract class CurrencyFormatUtils(locale: Locale, pattern: String, private val symbol: String) {

    /**
     * With ROUND_HALF_UP, 1.005 under a two-digit pattern formats as 1.01. ICU's default half-even
     * rounding would give 1.00.
     */
    private val numberFormat = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale)).apply {
        roundingMode = IcuBigDecimal.ROUND_HALF_UP
    }

    fun currencySymbol(): String = symbol

    fun groupingSeparator(): Char = numberFormat.decimalFormatSymbols.groupingSeparator

    fun decimalSeparator(): Char = numberFormat.decimalFormatSymbols.decimalSeparator

    /**
     * Returns the limit taken from the pattern: 2 for "#,##0.##" and 0 for Indonesia's "#,##0".
     */
    fun maxFractionDigits(): Int = numberFormat.maximumFractionDigits

    /** The number alone, without the currency symbol. */
    fun formatDecimal(amount: BigDecimal): String = numberFormat.format(amount)

    /**
     * The symbol is prepended with no space. For example, 1234.5 under the Turkey pattern with a
     * comma-grouping locale gives ₺1,234.5.
     */
    fun format(amount: BigDecimal): String = symbol + formatDecimal(amount)

    fun format(money: Money): String = format(money.bigDecimal)
}

/** Indian grouping: the last three digits, then groups of two (12,34,567). */
class IndiaCurrencyFormatUtils(locale: Locale) : CurrencyFormatUtils(locale, "#,##,##0.##", "₹")

class TurkeyCurrencyFormatUtils(locale: Locale) : CurrencyFormatUtils(locale, "#,##0.##", "₺")

class MexicoCurrencyFormatUtils(locale: Locale) : CurrencyFormatUtils(locale, "#,##0.##", "$")

/** Rupiah amounts have no fraction digits. */
class IndonesiaCurrencyFormatUtils(locale: Locale) : CurrencyFormatUtils(locale, "#,##0", "Rp")
