/*
 * Logs a calculation error under the ComposeOrderForm tag, with CalculateErrorMessage as its
 * message.
 */
package ru.mibetec.model.brivavan.local

import app.logging.logError

private object CalculateErrorLogger : (Throwable)-> Unit {
    override fun invoke(error: Throwable) {
        logError(error, tag = "ComposeOrderForm", message = CalculateErrorMessage)
    }
}
