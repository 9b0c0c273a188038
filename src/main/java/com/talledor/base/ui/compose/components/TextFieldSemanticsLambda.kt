package com.talledor.base.ui.compose.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error

/** Marks the text field as erroneous with [defaultErrorMessage] when [isError] is set. */
internal class TextFieldSemanticsLambda(
    private val isError: Boolean,
    private val defaultErrorMessage: String
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * When isError is false no error semantics are added, so accessibility services see no error
     * message.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (isError) {
            receiver.error(defaultErrorMessage)
        }
    }
}
