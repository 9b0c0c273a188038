/*
 * Runs the person login screen: it tracks the typed phone and password, switches the submit button
 * on and off, and on submit either asks for an SMS code or logs in with the password. The remote
 * config flag isLoginWithOtpEnabled chooses the mode, and with it whether the password field is
 * shown, the rule for enabling submit, and which request submit sends. The push token is collected
 * on first attach and stored, then read later by the OTP request. Forgot password and OTP submit
 * both open the restore-password screen, whose result callback writes the phone back into this
 * presenter. Every subscription is registered with addDestroyDisposable.
 */
package com.zenberel.delivery.client.login_ui.person

import app.logging.logError
import app.res.StringIds
import rx.Schedulers as AppSchedulers
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.device_id.DeviceIdSource
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginEvent
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken
import phone.PhoneFormatUtils
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class LoginPersonPresenter(
    private val router: Router,
    private val screenFactoryContract: ScreenFactoryContract,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val deviceIdProvider: DeviceIdSource,
    private val pushTokenProvider: PushTokenManager
) : BaseMoxyPresenter<LoginPersonView>() {

    private var password: String = ""
    private var isPasswordVisible: Boolean = false
    private var phone: String = ""
    private var isPhoneComplete: Boolean = false
    /**
     * Despite its name, this is set only in onPasswordChanged, from whether the password is
     * non-blank, and it counts only in password mode.
     */
    private var isPhoneValid: Boolean = false
    /**
     * Stays null until tokenSubject emits; an OTP submit made before that sends empty strings for
     * both the token and its type label.
     */
    private var pushToken: PushToken? = null

    // With OTP login no password is required, so a complete phone is enough.
    private val isSubmitEnabled: Boolean
        get() {
            // Example: with OTP on, a complete phone and an empty password enables submit; with
            // OTP off, a complete phone and the password "  " leaves isPhoneValid false, so submit
            // stays disabled.
            if (firebaseConfigProvider.isLoginWithOtpEnabled) {
                return isPhoneComplete
            } else {
                return isPhoneComplete && isPhoneValid
            }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setPhoneHint(strings.getString(StringIds.login_person_phone_label))
        viewState.setPasswordHint(strings.getString(StringIds.login_person_password_label))
        viewState.setForgotPasswordText(strings.getString(StringIds.login_person_forgot_password_label))

        // The same flag is read again on each submit, so the field visibility set here and the
        // request path chosen later follow the same mode.
        if (firebaseConfigProvider.isLoginWithOtpEnabled) {
            viewState.hidePasswordField()
        } else {
            viewState.showPasswordField()
        }

        // Loading is shown on subscribe and hidden on each value or on an error; each emitted
        // value replaces the stored token.
        val disposable = pushTokenProvider.tokenSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                {
                    viewState.hideLoading()
                    // The emitted value is cast to PushToken and kept for the signUpWithSms call
                    // in onSubmitClick.
                    pushToken = it as PushToken
                },
                {
                    viewState.hideLoading()
                })
        addDestroyDisposable(disposable)

    }

    fun onSubmitClick() {

        // Repeats the rule that enables the button, so a click on a stale button does nothing.
        if (isSubmitEnabled) {

            if (firebaseConfigProvider.isLoginWithOtpEnabled) {
                val normalizedPhone = phoneFormatUtils.normalize(phone)
                // When normalize returns null, no request is sent and no message is shown.
                if (normalizedPhone != null) {

                    val deviceId = deviceIdProvider.getDeviceId()
                    val pushTokenValue = pushToken?.token.orEmpty()
                    val metaDataSource = pushToken?.type?.label.orEmpty()

                    // The two callbacks passed to the progress transformer show and hide loading
                    // around the request; the request source PERSON_LOGIN marks this as a login
                    // code request.
                    val disposable = authProvider.signUpWithSms(
                        normalizedPhone, deviceId, pushTokenValue, metaDataSource, AuthProviderContract.SmsRequestSource.PERSON_LOGIN
                    )
                        .observeOn(AppSchedulers.ui())
                        .compose(
                            DelayedProgressCompletableTransformer(
                                { viewState.showLoading() },
                                { viewState.hideLoading() }
                            )
                        )
                        .subscribe(
                            {
                                // The normalized phone is passed on, and isOtpBasedLogin true
                                // tells the restore-password screen that this is a login.
                                requestCodeAndNavigate(normalizedPhone, isOtpBasedLogin = true)
                            },
                            {
                                logError(it) { "Failed to request code" }
                                viewState.showErrorMessage(strings.getString(StringIds.internal_server_error))
                            }
                        )
                    addDestroyDisposable(disposable)
                }
            } else {
                // The password path sends the phone exactly as typed, without normalizing it.
                val disposable = authProvider.loginWithPassword(phone, password)
                    .observeOn(AppSchedulers.ui())
                    .compose(
                        DelayedProgressSingleTransformer(
                            { viewState.showLoading() },
                            { viewState.hideLoading() }
                        )
                    )
                    .subscribe(
                        {
                            // A result that is not SuccessResult means the credentials were
                            // refused: the user sees the error, submit is turned off, and loading
                            // is hidden directly here.
                            if (it is AuthProviderContract.AuthResult.SuccessResult) {
                                Analytics.trackEvent(LoginEvent.instance)
                                router.finishChain()
                            } else {
                                viewState.showErrorMessage(strings.getString(StringIds.invalid_phone_or_password))
                                viewState.deactivateSubmit()
                                viewState.hideLoading()
                            }

                        },
                        {
                            // Only an AuthException shows the invalid-credentials text; any other
                            // error just turns submit off and hides loading, with no message.
                            if (it is AuthException) {
                                viewState.showErrorMessage(strings.getString(StringIds.invalid_phone_or_password))
                            }
                            // Submit stays off until the next phone or password change checks the
                            // rule again.
                            viewState.deactivateSubmit()
                            viewState.hideLoading()
                        }
                    )
                addDestroyDisposable(disposable)
            }
        }
    }

    /**
     * The view decides whether the phone is complete; the presenter only stores that flag and
     * checks the submit rule again.
     */
    fun onPhoneChanged(
        text: String,
        isCompletePhone: Boolean
    ) {
        this.phone = text
        this.isPhoneComplete = isCompletePhone

        if (isSubmitEnabled) {
            viewState.activateSubmit()
        } else {
            viewState.deactivateSubmit()
        }
    }

    fun onPasswordChanged(text: String) {
        this.password = text
        this.isPhoneValid = text.isNotBlank()

        if (isSubmitEnabled) {
            viewState.activateSubmit()
        } else {
            viewState.deactivateSubmit()
        }
    }

    fun onForgotPasswordClick() {
        // The SMS request is sent only for a complete phone; otherwise the restore screen opens
        // with a null phone and no request.
        val enteredPhone = if (isPhoneComplete) phone else null
        if (enteredPhone != null) {
            // If normalize returns null, an empty string is sent as the phone.
            val disposable = authProvider.requestSmsCode(
                phoneFormatUtils.normalize(enteredPhone).orEmpty(),
                AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
            )
                .observeOn(AppSchedulers.ui())
                .compose(
                    DelayedProgressCompletableTransformer(
                        { viewState.showLoading() },
                        { viewState.hideLoading() }
                    )
                )
                .subscribe(
                    {
                        // The phone passed on here is the one as typed, not the normalized value
                        // sent in the request above.
                        requestCodeAndNavigate(enteredPhone, isOtpBasedLogin = false)
                    },
                    {
                        logError(it) { "Failed to request code" }
                        viewState.showErrorMessage(strings.getString(StringIds.internal_server_error))
                    }
                )
            addDestroyDisposable(disposable)
        } else {
            requestCodeAndNavigate(null, isOtpBasedLogin = false)
        }
    }

    /**
     * Visibility state is kept here, not read from the view, so each call flips it and pushes the
     * new value.
     */
    fun onPasswordVisibilityToggle() {
        isPasswordVisible = !isPasswordVisible
        viewState.setPasswordVisibility(isPasswordVisible)
    }

    /**
     * The callback passed to the restore-password screen is how results come back: a confirmed or
     * entered phone fills the phone field, and a request for registration leaves this flow.
     */
    private fun requestCodeAndNavigate(phoneNumber: String?, isOtpBasedLogin: Boolean) {
        router.navigateTo(
            screenFactoryContract.createRestorePasswordScreen(phoneNumber, isOtpBasedLogin) { result ->
                when (result) {
                    is ScreenFactoryContract.Result.PhoneConfirmed -> {
                        // A confirmed phone fills the field, shows a success message and closes
                        // the login chain after a delay.
                        setPhoneAndEnableSubmit(result.phone)
                        showMessageAndNavigateAfterDelay()
                    }
                    is ScreenFactoryContract.Result.PhoneEntered -> {
                        // An entered but unconfirmed phone only fills the field and keeps the user
                        // on this screen.
                        setPhoneAndEnableSubmit(result.phone)
                    }
                    is ScreenFactoryContract.Result.Cancelled -> {}

                    ScreenFactoryContract.Result.NavigateToRegistration -> {
                        // Opens registration with the phone stored in this presenter, not a value
                        // from the result, and then finishes the login chain.
                        router.navigateTo(
                            screenFactoryContract.createRegistrationScreen(phone)
                        )
                        router.finishChain()
                    }
                }
            }
        )
    }

    private fun showMessageAndNavigateAfterDelay() {
        viewState.showSuccessMessage(strings.getString(StringIds.successfullyChangedPassword))
        // The 2-second timer keeps the success message on screen before finishChain runs on the UI
        // scheduler.
        val disposable = Completable.timer(2, TimeUnit.SECONDS)
            .observeOn(AppSchedulers.ui())
            .subscribe { router.finishChain() }
        addDestroyDisposable(disposable)
    }

    /**
     * Sets isPhoneComplete without touching isPhoneValid or the button, so the submit state is
     * updated only on the next phone or password change.
     */
    private fun setPhoneAndEnableSubmit(phone: String) {
        this.phone = phone
        this.isPhoneComplete = true
        viewState.setPhoneText(phone)
    }
}
