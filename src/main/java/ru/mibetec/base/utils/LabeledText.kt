package ru.mibetec.base.utils

/**
 * Representation of a labeled text field drawn the next way:
 * Examples:
 * ```
 * LabeledText("Marketplace ID", "1234556666")
 * Marketplace ID: 1234556666
 *
 * LabeledText("Клиент", "Александр Пушкин", separateWithDoubleColon = false)
 * Клиент Александр Пушкин
 * ```
 */
data class LabeledText(
    val label: CharSequence,
    val text: CharSequence,
    val separateWithDoubleColon: Boolean = true
)
