// Stands in for the redmadrobot input-mask library (com.redmadrobot.inputmask), which no registry
// serves: only the members the phone formatter uses.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

/**
 * A mask in input-mask notation: text outside brackets is fixed (shown, not extracted); in [...]
 * 0 is a mandatory digit, 9 an optional digit, A/a a mandatory/optional letter, _/- a
 * mandatory/optional letter or digit; text in {...} is shown and extracted.
 */
class Mask(format: String) {

    private class State(val fixed: Char?, val extracted: Boolean, val mandatory: Boolean, val accepts: (Char) -> Boolean)

    class Result(val formattedText: CaretString, val extractedValue: String, val affinity: Int, val complete: Boolean)

    private val states: List<State> = parse(format)

    /**
     * Takes a plain string and always puts the caret at the end of the formatted text, unlike the
     * library, whose apply takes a CaretString and tracks its caret through formatting.
     */
    fun apply(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var affinity = 0
        var i = 0
        var s = 0
        while (s < states.size) {
            val state = states[s]
            if (i == text.length) {
                // Autocompletion appends the fixed text that follows the last typed character.
                if (!autocomplete || state.fixed == null) break
                formatted.append(state.fixed)
                if (state.extracted) extracted.append(state.fixed)
                s++
                continue
            }
            val c = text[i]
            when {
                state.fixed != null -> {
                    formatted.append(state.fixed)
                    if (state.extracted) extracted.append(state.fixed)
                    if (c == state.fixed) { i++; affinity++ } else affinity--
                    s++
                }
                state.accepts(c) -> {
                    formatted.append(c)
                    extracted.append(c)
                    i++; s++; affinity++
                }
                // An optional place that does not take the character is passed over.
                !state.mandatory -> { s++; affinity-- }
                // A character no place takes is dropped.
                else -> { i++; affinity-- }
            }
        }
        affinity -= text.length - i
        val complete = states.drop(s).none { it.fixed == null && it.mandatory }
        return Result(CaretString(formatted.toString(), formatted.length), extracted.toString(), affinity, complete)
    }

    private companion object {
        /**
         * Backslash escapes and the ellipsis for repeated places are not handled here and become
         * fixed characters, unlike in the library.
         */
        fun parse(format: String): List<State> {
            val states = ArrayList<State>()
            var block: Char? = null
            for (c in format) {
                when {
                    block == null && (c == '[' || c == '{') -> block = c
                    block != null && (c == ']' || c == '}') -> block = null
                    block == '[' -> states += when (c) {
                        '0' -> State(null, true, true, Char::isDigit)
                        '9' -> State(null, true, false, Char::isDigit)
                        'A' -> State(null, true, true, Char::isLetter)
                        'a' -> State(null, true, false, Char::isLetter)
                        '_' -> State(null, true, true, Char::isLetterOrDigit)
                        '-' -> State(null, true, false, Char::isLetterOrDigit)
                        else -> State(c, false, false) { false }
                    }
                    else -> states += State(c, block == '{', false) { false }
                }
            }
            return states
        }
    }
}
