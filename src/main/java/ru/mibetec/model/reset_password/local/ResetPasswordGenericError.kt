/*
 * Resolves a raw error code ignoring case; any code it does not recognise becomes
 * UNEXPECTED_ERROR.
 */
package ru.mibetec.model.reset_password.local

data class ResetPasswordGenericError(
    val rawCode: String
) {
    enum class Code {
        UNEXPECTED_ERROR
    }

    val code = Code.entries.find { it.name.equals(rawCode, true) } ?: Code.UNEXPECTED_ERROR
}
