package ru.mibetec.base.utils

/**
 * Representation of a labeled text field drawn the next way:
 * Examples:
 * ```
 * LabeledTextMulti(listOf("Marketplace ID", Drawable), "1234556666")
 * ```
 */
data class LabeledTextMulti(
    val labels: List<Any>,
    val text: String
) {
}
