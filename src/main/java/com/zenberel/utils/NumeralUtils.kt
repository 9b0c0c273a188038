/*
 * Builds a number's genitive words by splitting it into hundreds, tens and units and looking each
 * part up in fixed tables; 10 to 19 are taken whole from their own table.
 */
package com.zenberel.utils

/**
 * Numbers spelled out in words, in the genitive case ("пяти", "двадцати одного").
 */
object NumeralUtils {

    private val units = arrayOf(
        "", "одного", "двух", "трёх", "четырёх", "пяти", "шести", "семи", "восьми", "девяти"
    )
    private val teens = arrayOf(
        "десяти", "одиннадцати", "двенадцати", "тринадцати", "четырнадцати",
        "пятнадцати", "шестнадцати", "семнадцати", "восемнадцати", "девятнадцати"
    )
    /**
     * Slots 0 and 1 hold empty strings because numbers below 20 never take a word from this table.
     */
    private val tens = arrayOf(
        "", "", "двадцати", "тридцати", "сорока", "пятидесяти", "шестидесяти", "семидесяти",
        "восьмидесяти", "девяноста"
    )
    private val hundreds = arrayOf(
        "", "ста", "двухсот", "трёхсот", "четырёхсот", "пятисот", "шестисот", "семисот",
        "восьмисот", "девятисот"
    )

    /**
     * Spells out numbers from -999 to 999; numbers outside that range are given in digits.
     */
    @JvmStatic
    fun numeralToPhraseGenitive(number: Int): String {
        if (number == 0) return "ноля"
        if (number < 0) {
            // The -1000 bound also keeps -number from overflowing, as negating Int.MIN_VALUE
            // would.
            return if (number > -1000) "минус " + numeralToPhraseGenitive(-number) else number.toString()
        }
        if (number > 999) return number.toString()

        // Example 215: hundreds[2] comes first, then the remainder 15 falls in the teens and adds
        // teens[5].
        val words = mutableListOf(hundreds[number / 100])
        val rest = number % 100
        if (rest in 10..19) {
            words.add(teens[rest - 10])
        } else {
            words.add(tens[rest / 10])
            words.add(units[rest % 10])
        }
        // Empty slots are dropped here, so 300 yields only hundreds[3], with no stray spaces.
        return words.filter { it.isNotEmpty() }.joinToString(" ")
    }
}
