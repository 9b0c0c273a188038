// Stands in for the redmadrobot input-mask library (com.redmadrobot.inputmask), which no registry
// serves: only the members the phone formatter uses.
package com.redmadrobot.inputmask.model

/**
 * Lacks the library's caret gravity.
 */
data class CaretString(val string: String, val caretPosition: Int)
