// Stands in for the redmadrobot input-mask library (com.redmadrobot.inputmask), which no registry
// serves: only the members the phone formatter uses.
package com.redmadrobot.inputmask.helper

/**
 * Lacks the library's CAPACITY and EXTRACTED_VALUE_CAPACITY strategies.
 */
enum class AffinityCalculationStrategy {
    /** The mask's own affinity for the whole text: +1 per accepted character, -1 per skip. */
    WHOLE_STRING,

    /** The length of the common prefix of the text and its formatted form. */
    PREFIX;

    fun calculateAffinityOfMask(mask: Mask, text: String, autocomplete: Boolean): Int {
        val result = mask.apply(text, autocomplete)
        return when (this) {
            WHOLE_STRING -> result.affinity
            PREFIX -> result.formattedText.string.commonPrefixWith(text).length
        }
    }
}
