/*
 * Drives the screen where a user sets a new password for a given phone number. Each text change
 * trims and validates the input, then enables or disables submit. Submit sends the password
 * through changePassword, which runs the auth call on the io scheduler with a delayed progress
 * indicator and then refreshes the current user. On success it hands control to the router; on
 * failure it turns the API error into a message. The password and its validity live in fields that
 * only onPasswordTextChanged sets, so text must arrive before submit has anything to send.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import app.res.StringIds
import rx.Schedulers
import app.logging.logError
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import strings.StringProvider

class NewPasswordPromptPresenter(
    private val authProvider: AuthProviderContract,
    private val phone: String,
    private val strings: StringProvider,
    private val coordinator: NewPasswordPromptRouter
) : BaseMoxyPresenter<NewPasswordPromptView>() {

    companion object {
        private const val MIN_PASSWORD_LENGTH = 8
    }

    /**
     * Starts hidden; each toggle flips it and pushes the new state to the view.
     */
    private var passwordVisible = false
    private var passwordValid = false
    private var password: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringIds.newPasswordTitle))
        viewState.setSubtitle(strings.getString(StringIds.newPasswordSubtitle))
    }

    /**
     * Parameter errors win: a reused password beats a too-easy one, and anything else gives the
     * generic text. Only when there are none, including a non-ApiException or a JSON null, does it
     * check apiErrors for NOT_REGISTERED.
     */
    private fun consumeError(error: Throwable) {
        logError(error) { "Failed to change password" }
        val errorsSet = (error as? ApiException)
            ?.parameterErrors
            ?.let {
                when {
                    it.isJsonNull -> emptyList()
                    // Each value of the JSON object is read as a string name; a non-null value
                    // that is not an object counts as one UNKNOWN, which leads to the generic
                    // message.
                    it.isJsonObject -> it
                        .asJsonObject
                        ?.let { jsonObject ->
                            jsonObject.entrySet().map { ApiParameterErrorType.fromName(it.value.asString) }
                        }
                        ?: listOf(ApiParameterErrorType.UNKNOWN)
                    else -> listOf(ApiParameterErrorType.UNKNOWN)
                }
            }
            ?: emptyList()

        if (errorsSet.isNotEmpty()) {
            val message = when {
                errorsSet.contains(ApiParameterErrorType.INVALID_PASSWORD_REUSED) ->
                    strings.getString(StringIds.passwordReusedError)
                errorsSet.contains(ApiParameterErrorType.INVALID_PASSWORD_EASY) ->
                    strings.getString(StringIds.passwordTooEasyError)
                else -> strings.getString(StringIds.genericError)
            }
            viewState.showErrorMessage(message)
        } else {
            val errors = (error as? ApiException)?.apiErrors ?: emptySet()
            val message = when {
                ApiErrorType.NOT_REGISTERED in errors.map { it.errorType } ->
                    strings.getString(StringIds.userNotRegisteredError)
                else -> strings.getString(StringIds.genericError)
            }
            viewState.showErrorMessage(message)
        }
    }

    fun changePassword() {
        val disposable = authProvider
            .changePassword(this@NewPasswordPromptPresenter.phone, password)
            .subscribeOn(Schedulers.io())
            .compose(DelayedProgressCompletableTransformer(
                { viewState.showLoading() },
                { viewState.hideLoading() }
            ))
            .andThen(Single.defer { reloadUser() }.ignoreElement().onErrorComplete())
            .subscribe({ onPasswordUpdated() }, { consumeError(it) })
        addDestroyDisposable(disposable)
    }

    private fun reloadUser() =
        authProvider.fetchCurrentUser()
            .doOnError { logError(it) { "Failed to update user" } }

    private fun onPasswordUpdated() {
        coordinator.onFinished()
    }

    fun goBack() {
        coordinator.onBack()
    }

    fun getStrings() = strings

    fun onPasswordTextChanged(text: String) {
        viewState.showInputError()
        password = text.trim()
        // For example, "abcdefg1" passes with eight characters, a digit and a letter, while
        // "abcdefgh" fails for lacking a digit; spaces around the text are trimmed before
        // counting.
        passwordValid = password.length >= MIN_PASSWORD_LENGTH &&
                password.any { it.isDigit() } && password.any { it.isLetter() }
        if (passwordValid) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        viewState.setPasswordVisibility(passwordVisible)
    }

    /**
     * Rechecks validity so that a submit arriving while the last text was invalid only disables
     * the button again.
     */
    fun submit() = if (passwordValid) changePassword() else viewState.disableSubmit()
}
