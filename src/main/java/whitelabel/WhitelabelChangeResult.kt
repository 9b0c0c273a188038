/*
 * hasMeaningfulData reports only the saved flag; the error codes and messages are never consulted.
 */
package whitelabel

import ru.mibetec.base.model.network.error.ApiErrorType

/**
 * The outcome of saving the SMS sender name: saved, or the general error codes and the messages
 * about the sender-name field.
 */
class WhitelabelChangeResult(
    private val saved: Boolean,
    val errorCodes: List<ApiErrorType>,
    val meaningfulMessages: List<String>,
) {
    fun hasMeaningfulData(): Boolean = saved
}
