/*
 * format returns a CharSequence, not a String, so each replacement can carry its colour as
 * styling.
 */
package ru.mibetec.base.utils

/** Puts replacements in place of {key} placeholders, each in its own colour. */
interface PlaceholderFormatter {
    fun format(string: String, keysReplacementsColors: List<Triple<String, String, Int>>): CharSequence
}
