/*
 * Groups the reset-password screen's string resource ids under readable names. Each property holds
 * an Int id, not text, so it must be resolved through resources before display.
 */
package localization

import com.zenberel.delivery.client.R

/** Texts of the reset-password screen. */
object ResetPasswordStrings {
    val title = R.string.reset_password_title
    val enterCode = R.string.reset_password_enter_code
    val enterPassword = R.string.reset_password_enter_password
    val ok = R.string.reset_password_ok
    val passwordTooEasy = R.string.reset_password_too_easy
    val resendCodeCountdown = R.string.reset_password_resend_countdown
    val codeSent = R.string.reset_password_code_sent
    val passwordChangedTitle = R.string.reset_password_changed_title
    val passwordChangedMessage = R.string.reset_password_changed_message
    val randomPasswordMessage = R.string.reset_password_random_password
    val genericError = R.string.reset_password_generic_error
}
