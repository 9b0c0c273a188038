/*
 * Formats free text against a character mask and records how positions in the formatted text
 * relate to the input, so the result can serve as an OffsetMapping for text fields. The
 * constructor turns each mask character into a symbol type once. applyMask then strips the input
 * to letters and digits and walks the mask and the input together, producing a MaskedText.
 * MaskedText holds the original text, the formatted string and the index pairs that its two
 * mapping methods search to move a cursor between the strings.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.text.input.OffsetMapping

@Suppress("SameParameterValue")
private class MaskTransformation(
    private val mask: String,
    private val allowedChars: CharArray?,
) {
    /**
     * A is an uppercase letter, a a lowercase letter, W any letter, 0 a digit, * any char and !
     * any char uppercased; every other mask character is a literal copied into the output.
     */
    private val symbolTypes: List<SymbolType> =
        mask.toCharArray().map { char ->
            when (char) {
                'A' -> SymbolType.ALPHA_UPPERCASE
                'a' -> SymbolType.ALPHA_LOWERCASE
                'W' -> SymbolType.ALPHA_ANY
                '0' -> SymbolType.DIGIT
                '*' -> SymbolType.ANY
                '!' -> SymbolType.ANY_UPPERCASE
                else -> SymbolType.DELIMITER
            }
        }

    fun applyMask(input: String): MaskedText {
        val maskedIndexesToOriginalIndexes = mutableListOf<Pair<Int, Int>>()

        // Input spaces and punctuation are dropped here, so a non-alphanumeric mask literal never
        // matches an input char and never consumes one.
        val sequence = input.filter { it.isLetterOrDigit() }.toMutableList()
        val filteredMaskSymbolDescriptor = symbolTypes

        val sb = StringBuilder()
        var maskSymbolIndex = 0
        var sequenceIndex = 0

        // The loop stops when either the mask or the input runs out, so no trailing literals are
        // added. With mask "000-00", input "12345" gives "123-45", while "123" gives "123" without
        // the dash.
        while (maskSymbolIndex < filteredMaskSymbolDescriptor.size && sequenceIndex < sequence.size) {
            val symbolType = filteredMaskSymbolDescriptor[maskSymbolIndex]
            val sym: Char? = sequence[sequenceIndex]

            // A char not in allowedChars is skipped without using up a mask slot; a null
            // allowedChars accepts every char.
            if (allowedChars?.contains(sym!!) == false) {
                sequenceIndex++
                continue // skip char
            } else {
                val symbol: Char? =
                    when (symbolType) {
                        SymbolType.ALPHA_LOWERCASE -> {
                            if (sym!!.isLetter()) sym.lowercaseChar() else null
                        }

                        SymbolType.ALPHA_UPPERCASE -> {
                            if (sym!!.isLetter()) sym.uppercaseChar() else null
                        }

                        SymbolType.DIGIT -> {
                            if (sym!!.isDigit()) sym else null
                        }

                        SymbolType.ALPHA_ANY -> {
                            if (sym!!.isLetter()) sym else null
                        }

                        SymbolType.ANY -> sym

                        SymbolType.ANY_UPPERCASE -> {
                            sym!!.uppercaseChar()
                        }

                        SymbolType.DELIMITER -> {
                            mask[maskSymbolIndex]
                        }
                    }

                // A null means the char does not fit the slot, for example a letter at a digit
                // slot; the loop then stops and the rest of the input is dropped.
                if (symbol != null) {
                    sb.append(symbol)
                    // Output grows by one char per mask slot, so the first value equals the
                    // position in masked. The second value indexes the filtered sequence, not the
                    // raw input.
                    maskedIndexesToOriginalIndexes.add(maskSymbolIndex to sequenceIndex)
                    val shouldAddIndex =
                        when (symbolType) {
                            SymbolType.DELIMITER ->
                                if (mask[maskSymbolIndex] == sym) {
                                    // if mask delimiter and sequence symbol are the same, shift sequenceIndex
                                    true
                                } else {
                                    // else, just add delimiter
                                    false
                                }

                            else -> true
                        }
                    // A literal consumes the input char only when that char equals the literal.
                    if (shouldAddIndex) sequenceIndex++
                } else {
                    break
                }
            }
            maskSymbolIndex++
        }

        return MaskedText(
            original = input,
            masked = sb.toString(),
            maskedIndexesToOriginalIndexes = maskedIndexesToOriginalIndexes,
        )
    }

    class MaskedText(
        private val original: String,
        val masked: String,
        private val maskedIndexesToOriginalIndexes: List<Pair<Int, Int>>,
    ) : OffsetMapping {
        /**
         * Returns the input index paired with the first output position at or after index. For
         * "123-45", index 3 (the dash) maps to 3, and index 6 finds no pair, so it falls back to
         * original.length, 5.
         */
        override fun transformedToOriginal(index: Int): Int =
            maskedIndexesToOriginalIndexes
                .firstOrNull { index <= it.first }
                ?.second
                ?.takeIf { it <= original.length }
                ?: original.length

        /**
         * The reverse lookup uses the first pair whose input position is at or after index. For
         * "123-45", input 4 maps to output 5, and input 5 falls back to masked.length, 6.
         */
        override fun originalToTransformed(index: Int): Int =
            maskedIndexesToOriginalIndexes
                .firstOrNull { index <= it.second }
                ?.first
                ?.takeIf { it <= masked.length }
                ?: masked.length

        /**
         * Equality covers all three fields, and hashCode combines the same fields, so results
         * built from equal input and mask compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MaskedText) {
                return false
            }

            if (original != other.original) return false
            if (masked != other.masked) return false
            return maskedIndexesToOriginalIndexes == other.maskedIndexesToOriginalIndexes
        }

        override fun hashCode(): Int {
            var result = original.hashCode()
            result = 31 * result + masked.hashCode()
            result = 31 * result + maskedIndexesToOriginalIndexes.hashCode()
            return result
        }

        override fun toString(): String =
            "MaskedText(original=$original, masked=$masked, maskedIndexesToOriginalIndexes=$maskedIndexesToOriginalIndexes)"
    }

    private enum class SymbolType {
        ALPHA_UPPERCASE,
        ALPHA_LOWERCASE,
        ALPHA_ANY,
        DIGIT,
        ANY,
        ANY_UPPERCASE,
        DELIMITER,
    }
}
