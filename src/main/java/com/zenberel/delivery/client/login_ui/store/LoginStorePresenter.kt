/*
 * Keeps the store login form state, checks it on every edit and drives LoginView. The text-change
 * callbacks store the email and password, update two validity flags and restyle the submit button.
 * Submitting checks the credentials through authProvider on the io scheduler, with loading
 * callbacks around the call. Success records a LoginEvent and finishes the router chain; failure
 * shows a message. Password recovery uses the stored email, either directly or after a screen from
 * screenFactoryContract returns one, and every subscription is registered with
 * addDestroyDisposable.
 */
package com.zenberel.delivery.client.login_ui.store

import app.logging.logError

import com.github.terrakok.cicerone.Router

import app.res.StringIds

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginEvent

import rx.Schedulers
import strings.StringProvider

class LoginStorePresenter(
    val router: Router,
    private val screenFactoryContract: LoginStoreFactory,
    val strings: StringProvider,
    private val authProvider: AuthProviderContract
) : BaseMoxyPresenter<LoginView>() {

    /**
     * Starts hidden; togglePasswordVisibility flips it and pushes the new value to the view.
     */
    private var passwordVisible = false
    /**
     * The validity flags reflect the latest text only; submitting and direct recovery both depend
     * on them.
     */
    private var emailValid = false
    private var passwordValid = false
    private var email = ""
    private var password = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        with(viewState) {
            setEmailHint(strings.getString(StringIds.L1_Store_Login_Email_Hint))
            setPasswordHint(strings.getString(StringIds.L1_Store_Login_Password_Hint))
            setForgotPasswordText(strings.getString(StringIds.L1_Store_Login_Recovery_Hint))
        }
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        // "   " is invalid and " a" is valid; the password itself is stored exactly as typed.
        passwordValid = password.isNotBlank()
        // The submit styling is recomputed on every edit, so it becomes active only once both
        // flags are true.
        if (emailValid && passwordValid) viewState.submitActive()
        else viewState.submitInactive()
    }

    fun onEmailChanged(email: String) {
        this.email = email
        emailValid = email.isValidEmail()
        if (emailValid && passwordValid) viewState.submitActive()
        else viewState.submitInactive()
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        viewState.setPasswordVisibility(passwordVisible)
    }

    fun onForgotPasswordClick() {
        // A valid email sends recovery straight away, without leaving the screen.
        if (emailValid) {
            requestRestorationEmail()
        } else {
            // The callback receives an email from the opened screen. It stores the email and marks
            // it valid before requestRestorationEmail runs, because that method reads this.email.
            router.navigateTo(screenFactoryContract.create { email ->
                this.email = email
                emailValid = true
                viewState.setEmailText(email)
                requestRestorationEmail()
            })
        }
    }

    fun onSubmitClick() {
        // Taps are ignored unless both fields are valid, which matches the inactive styling.
        if (emailValid && passwordValid) {
            addDestroyDisposable(authProvider.validateCredentials(email, password)
                .subscribeOn(Schedulers.io())
                .compose(DelayedProgressSingleTransformer({ viewState.showLoading() }, { viewState.hideLoading() }))
                .subscribe({
                    // An AuthException inside ErrorResult shows the invalid-login text; any other
                    // throwable shows the default error.
                    when (it) {
                        is AuthProviderContract.AuthResult.ErrorResult -> {
                            if (it.throwable is AuthException) {
                                viewState.showErrorMessage(strings.getString(StringIds.L1_Store_Error_Invalid_Login))
                            } else
                                viewState.showErrorMessage(strings.getString(StringIds.L1_Error_Default))
                            // After an error result the button goes inactive and loading is
                            // hidden; the next edit restyles the button.
                            viewState.submitInactive()
                            viewState.hideLoading()
                        }
                        is AuthProviderContract.AuthResult.SuccessResult -> {
                            Analytics.trackEvent(LoginEvent.instance)
                            router.finishChain()
                        }
                    }
                }, {
                    // Only an AuthException shows a message here, and both branches then reset the
                    // button and the loading state.
                    if (it is AuthException)
                        viewState.showErrorMessage(strings.getString(StringIds.L1_Store_Error_Invalid_Login))

                    viewState.submitInactive()
                    viewState.hideLoading()
                })
            )
        }
    }

    fun requestRestorationEmail() {
        // The email is read when this is called, so it must be set beforehand; both outcomes are
        // reported by snackbar, and a failure is also logged.
        addDestroyDisposable(authProvider.requestPasswordRecovery(email)
            .subscribeOn(Schedulers.io())
            .compose(DelayedProgressCompletableTransformer({ viewState.showLoading() }, { viewState.hideLoading() }))
            .subscribe({
                viewState.showSuccessMessage(strings.getString(StringIds.L1_Store_Password_Recovery_Sent))
            }, {
                viewState.showErrorMessage(strings.getString(StringIds.L1_Store_Password_Recovery_Failed))
                logError { "Failed to request store password recovery" }
            }))
    }
}
