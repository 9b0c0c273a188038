/*
 * One method from a raw string to styled text; each implementation chooses which markup it
 * supports.
 */
package ui.text.spacing

/** Turns server text with HTML markup into styled text. */
interface HtmlFormatter {
    fun format(raw: String): CharSequence
}
