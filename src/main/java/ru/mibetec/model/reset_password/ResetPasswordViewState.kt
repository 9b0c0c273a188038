/*
 * Holds the immutable screen state for password reset; only title and phoneNumber must be given,
 * and every other field defaults to empty or false.
 */
package ru.mibetec.model.reset_password

data class ResetPasswordViewState (
    val title: String,
    val phoneNumber: String?,
    val code: String = "",
    val password: String = "",
    val phoneVerified: Boolean = false,
    val resendSmsButtonVisible: Boolean = false,
    val resendRulesTextViewVisible: Boolean = false,
    val resendRules: String = "",
    val passwordError: String = "",
    val showProgress: Boolean = false
)
