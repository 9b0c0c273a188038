/*
 * Builds styled text by replacing every {key} placeholder with its replacement and coloring the
 * inserted text with a ForegroundColorSpan. Triples are applied in list order on one
 * SpannableStringBuilder, so a later key is also searched for inside text inserted by earlier
 * ones.
 */
package ru.mibetec.base.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * Заменяет каждую заглушку {key} на её замену и окрашивает её в заданный цвет.
 */
class PlaceholderColorFormatter : PlaceholderFormatter {

    override fun format(
        string: String,
        keysReplacementsColors: List<Triple<String, String, Int>>
    ): CharSequence {
        val builder = SpannableStringBuilder(string)
        for ((key, replacement, color) in keysReplacementsColors) {
            val placeholder = "{$key}"
            // Each pass replaces the first remaining occurrence. For example, "Hi {name}!" with
            // (name, Ann, c) finds start 3 and end 9, yields "Hi Ann!" and colors 3 to 6.
            while (builder.indexOf(placeholder) >= 0) {
                val start = builder.indexOf(placeholder)
                val end = placeholder.length + start
                builder.replace(start, end, replacement)
                builder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + replacement.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }
}
