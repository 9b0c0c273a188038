/*
 * Drives a password reset screen: it takes an SMS code and a new password, checks the code with
 * the auth provider, then saves the password, and reports each outcome to the view as new state or
 * as one-off effects. Every change publishes a copy of the current state, and the phoneVerified
 * flag decides whether submit checks the code first or saves right away. A save rejected because
 * the password is too easy leads to a generated random password being shown; other failures become
 * an error snackbar. A 30-second countdown, started on first attach and after each successful
 * resend, hides the resend button and lives in the shared disposables, which are cleared when it
 * ends or the model is destroyed.
 */
package ru.mibetec.model.reset_password

import android.content.DialogInterface

import com.talledor.base.mvvm.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import localization.ResetPasswordStrings

import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.reset_password.local.ParameterError

import com.github.terrakok.cicerone.Router

import strings.StringProvider

import phone.PhoneFormatUtils

class ResetPasswordViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private var phoneFormatUtils: PhoneFormatUtils,
    private val phoneNumber: String,
    private val resetPasswordProviderContract: ResetPasswordRepository,
    private val authProviderContract: AuthProviderContract
) : ViewModel<ResetPasswordViewState, ResetPasswordViewModel.Effect>() {

    /**
     * The stored phone number is shown formatted, so methods that call the API must normalize it
     * back first.
     */
    override fun createInitialState(): ResetPasswordViewState {
        return ResetPasswordViewState(
            title = strings.getString(ResetPasswordStrings.title),
            phoneNumber = phoneFormatUtils.format(phoneNumber)
        )
    }

    /**
     * Only the resend countdown is added here; the network calls go through launchOnDetach
     * instead.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * One-time events for the view, kept apart from the persistent state so an alert or snackbar
     * is not shown again when the state is published anew.
     */
    sealed interface Effect {
        data class ShowAlert(val alert: AlertMessage) : Effect
        data class ShowSnackbar(val message: String, val style: SnackbarPlus.Style) : Effect
    }

    /**
     * Lock time for the resend button, in milliseconds (30,000).
     */
    private val preventSmsSpamMs: Int = 30 * 1000

    fun goBack() {
        router.exit()
    }

    /**
     * Validates the inputs locally before any network call, then routes to verification or saving.
     */
    fun submit(password: String, code: String) {
        // The code is checked before the password, so with both fields empty only the enter-code
        // prompt appears.
        val inputError = when {
            code.isEmpty() -> strings.getString(ResetPasswordStrings.enterCode)
            password.isEmpty() -> strings.getString(ResetPasswordStrings.enterPassword)
            else -> null
        }

        if (inputError != null) {
            val alert = AlertMessage(
                icon = AlertConfig.Warning,
                title = inputError,
                positiveOption = AlertMessageOption(strings.getString(ResetPasswordStrings.ok), AlertMessageOption.Style.NEUTRAL)
            )

            publishEffect(Effect.ShowAlert(alert))
            return
        }

        // Once a code has been verified, later submits (for example after a too-easy password was
        // rejected) skip verification and only retry the save.
        if (!this.state.phoneVerified) {
            verifyPhone(password, code)
        } else {
            savePassword(password)
        }
    }

    /**
     * Stores the typed password and asks the repository whether it is acceptable, using the code
     * already held in state.
     */
    fun onPasswordChanged(password: String) {
        publishState(this.state.copy(password = password))
        launchOnDetach {
            resetPasswordProviderContract.validatePassword(password, this.state.code)
                    .doOnSubscribe { publishState(this.state.copy(passwordError = "")) }
                    .subscribe({
                        // Only the first error's parameter list is examined; any other result, and
                        // any failure of the call, leaves the hint empty.
                        if (it.errors.isNotEmpty()
                                && it.errors[0].parameterErrors.isNotEmpty()
                                && it.errors[0].parameterErrors.contains(ParameterError.INVALID_PASSWORD_EASY)) {
                            publishState(this.state.copy(passwordError = strings.getString(ResetPasswordStrings.passwordTooEasy)))
                        } else {
                            publishState(this.state.copy(passwordError = ""))
                        }
                    }, { publishState(this.state.copy(passwordError = "")) })
        }
    }

    /**
     * The remaining time comes from the wall clock on every tick rather than from a tick count, so
     * the shown seconds stay right even if ticks are delayed.
     */
    private fun startPreventSmsSpamObservable() {
        val startTime = System.currentTimeMillis()
        // Ticks every 250 ms and updates the countdown until the code may be requested again
        val disposable = io.reactivex.Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Worked example: 12,400 ms after start, 30,000 - 12,400 = 17,600 ms remain,
                    // and integer division below turns that into 17 seconds.
                    val preventSmsSpamLeftMs = preventSmsSpamMs - (System.currentTimeMillis() - startTime)
                    val prevSmsSpamLeftSec = Math.max(0, preventSmsSpamLeftMs / 1000)
                    // Because of integer division this is reached once fewer than 1,000 ms remain,
                    // at 29,001 ms elapsed.
                    if (prevSmsSpamLeftSec == 0L) {
                        publishState(this.state.copy(resendSmsButtonVisible = true, resendRulesTextViewVisible = false))
                        // Stops this interval by clearing every subscription in disposables, which
                        // holds only countdown subscriptions.
                        clearDisposables()
                    } else {
                        publishState(this.state.copy(
                                resendSmsButtonVisible = false,
                                resendRulesTextViewVisible = true,
                                resendRules = strings.getFormattedString(ResetPasswordStrings.resendCodeCountdown, prevSmsSpamLeftSec.toString())
                        ))
                    }
                }

        disposables.add(disposable)
    }

    /**
     * Does nothing if the shown number cannot be normalized.
     */
    fun onResendCodeClicked() {
        val phone = phoneFormatUtils.normalize(state.phoneNumber) ?: return

        launchOnDetach {
            authProviderContract.requestSmsCode(phone, AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD)
                    .doOnSubscribe { publishState(this.state.copy(showProgress = true)) }
                    .subscribe({
                        publishState(this.state.copy(showProgress = false))
                        // Restarts the lock only after the provider accepted the request; a
                        // failure leaves the button as it was.
                        startPreventSmsSpamObservable()
                        val alert = AlertMessage(
                                icon = AlertConfig.Success,
                                title = strings.getFormattedString(ResetPasswordStrings.codeSent, phone),
                                positiveOption = AlertMessageOption(strings.getString(ResetPasswordStrings.ok), AlertMessageOption.Style.NEUTRAL)
                        )

                        publishEffect(Effect.ShowAlert(alert))
                    }, { showError(it) })
        }
    }

    fun onCodeChanged(code: String) {
        publishState(this.state.copy(code = code))
    }

    private fun verifyPhone(password: String, code: String) {
        // A number that does not normalize ends submit silently, with no alert and no progress
        // shown.
        val phone = phoneFormatUtils.normalize(state.phoneNumber) ?: return

        launchOnDetach {
            authProviderContract.verifySmsCode(phone, code)
                    .doOnSubscribe { publishState(this.state.copy(showProgress = true)) }
                    .subscribe({
                        // The flag is set before saving, so a failed save does not require a new
                        // code on retry.
                        publishState(this.state.copy(phoneVerified = true, showProgress = false))
                        savePassword(password)
                    }, { showError(it) })
        }
    }

    /**
     * Sends the new password for the normalized phone; on success, dismissing the alert refreshes
     * the current user and closes the screen.
     */
    private fun savePassword(password: String) {
        val phone = phoneFormatUtils.normalize(state.phoneNumber) ?: return

        launchOnDetach {
            authProviderContract.changePassword(phone, password)
                    .doOnSubscribe { publishState(this.state.copy(showProgress = true)) }
                    .subscribe({
                        publishState(this.state.copy(showProgress = false))

                        val alert = AlertMessage(
                                icon = AlertConfig.Success,
                                title = strings.getString(ResetPasswordStrings.passwordChangedTitle),
                                message = strings.getString(ResetPasswordStrings.passwordChangedMessage),
                                positiveOption = AlertMessageOption(strings.getString(ResetPasswordStrings.ok), AlertMessageOption.Style.NEUTRAL),
                                onDismissListener = DialogInterface.OnDismissListener {
                                    // Runs only when the user dismisses the success alert, not
                                    // when the save completes.
                                    authProviderContract.fetchCurrentUser()
                                    router.exit()
                                }
                        )
                        publishEffect(Effect.ShowAlert(alert))
                    }, {
                        // Progress is hidden here because the branches below do not all go through
                        // showError.
                        publishState(this.state.copy(showProgress = false))

                        var shouldShowSnack = true

                        // Errors that are not API errors get the generic path in showError.
                        val exception = it as? ApiException
                        if (exception == null) {
                            showError(it)
                            return@subscribe
                        }
                        val parameterErrors = exception.parameterErrors
                        if (parameterErrors != null) {
                            val passwordLocalRules = filterParameterErrors(parameterErrors)
                            // A too-easy password is handled by offering a generated password
                            // instead of an error snackbar.
                            shouldShowSnack = passwordLocalRules.firstOrNull { it == ParameterError.INVALID_PASSWORD_EASY } == null

                            if (!shouldShowSnack) {
                                generateRandomPasswordAndShowAlert()
                            }
                        }

                        if (shouldShowSnack) {
                            // Every API error is turned into a message and all of them are joined
                            // with commas; if the list is empty, nothing is shown beyond hiding
                            // progress.
                            val messages = exception.apiErrors.map { strings.getErrorMessage(it.rawCode) }

                            if (messages.isNotEmpty()) {
                                publishEffect(Effect.ShowSnackbar(messages.joinToString(", "),
                                        SnackbarPlus.Style.ERROR))
                            }
                        }
                    })
        }
    }

    // Picks the known parameter errors whose label occurs in the raw error payload
    private fun filterParameterErrors(parameterErrors: Any): List<ParameterError> {
        // Matches by substring on the payload's text form, so any entry whose label appears
        // anywhere in it is returned.
        val str = parameterErrors.toString()
        return ParameterError.entries.filter { str.contains(it.label) }
    }

    /**
     * Asks the repository for a generated password and shows it in a warning alert; the generated
     * password is not written into the state.
     */
    private fun generateRandomPasswordAndShowAlert() {
        launchOnDetach {
            resetPasswordProviderContract.generateRandomPassword()
                    .doOnSubscribe { publishState(this.state.copy(showProgress = true)) }
                    .subscribe({ passwordModel ->
                        publishState(this.state.copy(showProgress = false))

                        val alert = AlertMessage(
                                icon = AlertConfig.Warning,
                                title = strings.getFormattedString(ResetPasswordStrings.randomPasswordMessage, passwordModel.password),
                                positiveOption = AlertMessageOption(strings.getString(ResetPasswordStrings.ok), AlertMessageOption.Style.NEUTRAL)
                        )

                        publishEffect(Effect.ShowAlert(alert))
                    }, { showError(it) })
        }
    }

    /**
     * Hides progress and shows one error snackbar for any failed call.
     */
    private fun showError(e: Throwable) {
        publishState(this.state.copy(showProgress = false))

        // Uses the translation of the first API error's type; falls back to the generic text when
        // the error is not an ApiException, has no errors or no type, or when no translation is
        // found.
        val message = (e as? ApiException)?.apiErrors?.firstOrNull()?.errorType?.let { strings.findTranslation(it.raw()) }
                ?: strings.getString(ResetPasswordStrings.genericError)

        publishEffect(Effect.ShowSnackbar(message, SnackbarPlus.Style.ERROR))
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The lock starts as soon as the screen first appears, on the assumption that a code was
        // just sent before this screen opened.
        startPreventSmsSpamObservable()
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still running so it no longer publishes state once the model
        // is destroyed.
        clearDisposables()
    }
}
