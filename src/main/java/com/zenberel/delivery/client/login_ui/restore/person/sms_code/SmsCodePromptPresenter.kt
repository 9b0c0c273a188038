/*
 * Drives an SMS code entry screen that either logs a person in or verifies a code for password
 * restoration, depending on isLogin. A code can come from typing through onCodeChanged, from a
 * push whose template code matches, or from the OTP retriever. Once its length equals the
 * configured verification length, it is sent through loginViaOtp or verifyCode. The isSubmitting
 * flag is shared by those two paths and requestCode, so a second submit is not started while one
 * is running. A 60-second resend countdown starts on the first view attach and after each
 * successful code request, and every subscription is registered with addDestroyDisposable so it
 * ends with the presenter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import app.ui.getErrorMessage
import phone.PhoneFormatUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import strings.StringProvider
import app.logging.logError
import app.res.StringIds
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginEvent
import ru.mibetec.model.analytics.events.LoginGetNewCode
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import rx.Schedulers

class SmsCodePromptPresenter(
    private val authProvider: AuthProviderContract,
    private val phone: String,
    private val isLogin: Boolean,
    private val strings: StringProvider,
    private val coordinator: SmsCodePromptActions,
    private val appConfigProvider: AppConfigRepository,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val otpRetriever: OtpRetriever,
) : BaseMoxyPresenter<SmsCodePromptView>() {
    companion object

    /**
     * Set while a login, code check or code request is running; onCodeChanged and
     * submitCodeIfComplete skip submitting while it is true.
     */
    private var isSubmitting = false
    /**
     * Non-null and undisposed only while the resend countdown runs; it is reset to null when the
     * countdown ends, which lets onResendClicked through again.
     */
    private var resendTimerDisposable: Disposable? = null
    private var isCodeComplete = false
    /**
     * Holds the latest value from onCodeChanged, so submitCodeIfComplete can resend it without the
     * view supplying it again.
     */
    private var code: String = ""

    /**
     * Only pushes with this template code fill the code field, and the listener returns NO_ACTION
     * for every push, whether it matches or not.
     */
    private val otpPushListener = GlobalPushHandlerContract.PushHandler { message ->
        if (message.templateCode == "clientLoginOtpCodePush") {
            viewState.setCode(message.code)
        }

        // No further action required.
        GlobalPushHandlerContract.Action.NO_ACTION
    }

    /**
     * isSubmitting is set on subscribe and cleared in doFinally, so it covers the whole request,
     * not just the window in which progress is shown.
     */
    private fun loginViaOtp(code: String) {
        val disposable = authProvider
            .updateEmail(phone, code)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { isSubmitting = true }
            .doFinally { isSubmitting = false }
            .compose(
                DelayedProgressSingleTransformer(
                    showProgress = { viewState.showLoading() },
                    hideProgress = { viewState.hideLoading() }
                )
            )
            .subscribe(
                { result ->
                    when (result) {
                        is AuthProviderContract.AuthResult.SuccessResult -> {
                            Analytics.track(LoginEvent.instance)
                            coordinator.onResendClicked()
                        }

                        else -> {
                            // Any result that is not SuccessResult is cast to ErrorResult here.
                            val errorResult = result as AuthProviderContract.AuthResult.ErrorResult
                            // API errors are read only when the throwable is an ApiException;
                            // otherwise, or with an empty list, none of the branches below run.
                            val apiErrors = (errorResult.throwable as? ApiException)?.apiErrors

                            if (apiErrors != null && apiErrors.isNotEmpty()) {
                                // A null or JsonNull value gives no parameter types, and a JSON
                                // object maps each entry's string value through fromName. A
                                // missing object or entry set falls back to INVALID_PHONE, and any
                                // other JSON type counts as UNKNOWN.
                                val parameterErrorTypes = when (val parameters = (errorResult.throwable as? ApiException)?.parameterErrors) {
                                    null,
                                    is JsonNull -> listOf()
                                    is JsonObject -> parameters.asJsonObject?.entrySet()?.map { ApiParameterErrorType.fromName(it.value.asString) } ?: listOf(ApiParameterErrorType.INVALID_PHONE)
                                    else -> listOf(ApiParameterErrorType.UNKNOWN)
                                }

                                // The checks run in order of precedence: an invalid phone goes
                                // back to the coordinator, then any INVALID_PARAMETERS error gets
                                // the generic message, and only then are the raw codes shown.
                                if (parameterErrorTypes.contains(ApiParameterErrorType.INVALID_PHONE)) {
                                    coordinator.onCodeEntered(phone)
                                } else if (apiErrors.any { it.errorType == ApiErrorType.INVALID_PARAMETERS }) {
                                    viewState.showErrorMessage(strings.getString(StringIds.genericError))
                                } else {
                                    // Each API error's raw code becomes a message, and the
                                    // messages are joined one per line.
                                    val errorMessage = apiErrors.map { apiError ->
                                        strings.getErrorMessage(apiError.rawCode)
                                    }.let { errors ->
                                        if (errors.isEmpty()) {
                                            strings.getString(StringIds.genericError)
                                        } else {
                                            errors.joinToString(separator = "\n")
                                        }
                                    }
                                    viewState.showErrorMessage(errorMessage)
                                }

                                viewState.disableSubmit()
                                viewState.hideLoading()
                            }
                        }
                    }
                },
                {
                    // Only an AuthException shows a message, but every failure disables submit and
                    // hides loading.
                    if (it is AuthException) {
                        viewState.showErrorMessage(strings.getString(StringIds.genericError))
                    }

                    viewState.disableSubmit()
                    viewState.hideLoading()
                })
        addDestroyDisposable(disposable)
    }

    private fun startResendTimer() {
        // The interval first emits 0 after one second, so the text reads 60 at one second and 1 at
        // sixty seconds. At sixty-one seconds the value is 60, newValue reaches 0, and resend is
        // enabled.
        resendTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe {
                val newValue = 60L - it
                if (newValue <= 0L) {
                    // Disposing from inside the subscriber stops the interval, so resend is not
                    // enabled again on later ticks.
                    resendTimerDisposable?.dispose()
                    resendTimerDisposable = null
                    viewState.enableResend()
                    viewState.setResendText(strings.getString(StringIds.requestNewCode))
                } else {
                    viewState.disableResend()
                    viewState.setResendText(strings.getFormattedNamed(StringIds.resendCodeCountdown, mapOf("seconds" to newValue.toString())))
                }
            }
        // The disposable is also tied to destruction, so a countdown still running when the
        // presenter is destroyed is stopped.
        resendTimerDisposable?.let { addDestroyDisposable(it) }
    }

    private fun subscribeOtpRetriever() {
        // Each code token emitted by the retriever fills the view's code field, just as a matching
        // push does.
        val disposable = otpRetriever.observeToken().subscribe(
            { viewState.setCode(it) }
        )
        addDestroyDisposable(disposable)
    }

    /**
     * Here isSubmitting is changed only by the progress callbacks, unlike loginViaOtp and
     * requestCode, which use doOnSubscribe and doFinally.
     */
    private fun verifyCode(code: String) {
        val disposable = coordinator.sendCode(code)
            .subscribeOn(Schedulers.io())
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgressAction = {
                        this.isSubmitting = true
                        viewState.showLoading()
                    },
                    hideProgressAction = {
                        this.isSubmitting = false
                        viewState.hideLoading()
                    }
                )
            )
            .subscribe(
                {
                    coordinator.onRetryClicked()
                },
                {
                    // Network errors return before any view change, so the entered code and the
                    // submit state stay as they are.
                    if (coordinator.isNetworkError(it)) return@subscribe

                    // An error that is not an ApiException is treated as having no API errors.
                    val apiErrors = (it as? ApiException)?.apiErrors.orEmpty()
                    // An invalid-code error takes priority: the code is cleared, its message is
                    // shown as an input error, and submit stays disabled until a new code is
                    // typed.
                    val invalidCode = apiErrors.firstOrNull { error -> error.errorType == ApiErrorType.INVALID_SMS_CODE }

                    if (invalidCode != null) {
                        viewState.clearCode()
                        viewState.showInputError(invalidCode.getErrorMessage(strings))
                        viewState.disableSubmit()
                    } else {
                        val errors = apiErrors.map { error -> error.getErrorMessage(strings) }
                        // With no API errors at all, nothing is shown and submit is left as it
                        // was.
                        if (errors.isNotEmpty()) {
                            viewState.showErrorMessage(errors.joinToString(separator = ", "))
                            viewState.enableSubmit()
                        }
                    }
                }
            )
        addDestroyDisposable(disposable)
    }

    fun onBackClicked() {
        coordinator.onCloseClicked()
    }

    override fun attachView(view: SmsCodePromptView) {
        super.attachView(view)
        // The push callback is registered on each attach and removed in detachView, so pushes only
        // reach an attached view.
        globalPushHandler.addCallback(otpPushListener)
        // The retriever subscription is held until the presenter is destroyed, not until detach.
        subscribeOtpRetriever()
    }

    fun onCodeChanged(code: String) {
        viewState.hideInputError()
        this.code = code
        // With a configured length of 4, "123" disables submit, while "1234" marks the code
        // complete and, if nothing is submitting, sends it right away.
        this.isCodeComplete = code.length == appConfigProvider.getClientConfigDao().verificationCodeLength

        if (isCodeComplete && !isSubmitting) {
            viewState.enableSubmit()
            if (isLogin) {
                loginViaOtp(this.code)
            } else {
                verifyCode(this.code)
            }
        } else {
            viewState.disableSubmit()
        }
    }

    override fun detachView(view: SmsCodePromptView) {
        super.detachView(view)
        globalPushHandler.removeCallback(otpPushListener)
    }

    fun requestCode() {
        // The phone number is normalized before the request; if normalizing gives null, an empty
        // string is sent.
        val requestDisposable = authProvider.requestSmsCode(
            phoneFormatUtils.normalize(phone).orEmpty(),
            if (isLogin) {
                AuthProviderContract.SmsRequestSource.PERSON_LOGIN
            } else {
                AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
            }
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { isSubmitting = true }
            .doFinally { isSubmitting = false }
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgressAction = {
                        viewState.disableResend()
                        viewState.showLoading()
                    },
                    hideProgressAction = { viewState.hideLoading() }
                )
            ).subscribe(
                {
                    // The countdown restarts only after a successful request; a failure re-enables
                    // resend at once, showing the request-new-code text.
                    startResendTimer()
                },
                {
                    logError(it, message = { "Failed to request code" })
                    viewState.setResendText(strings.getString(StringIds.requestNewCode))
                    viewState.enableResend()
                }
            )
        addDestroyDisposable(requestDisposable)
    }

    fun onResendClicked() {
        // While the countdown runs, resendTimerDisposable is undisposed and clicks are ignored.
        // After it ends the field is null, the comparison with false fails, and the request goes
        // ahead.
        if (resendTimerDisposable?.isDisposed == false) return

        if (isLogin) {
            // The new-code analytics event is tracked only in the login flow.
            Analytics.track(LoginGetNewCode.instance)
        }

        requestCode()
    }

    fun submitCodeIfComplete() {
        // A submit that comes in while a request is running is dropped rather than queued.
        if (isSubmitting) return

        if (isCodeComplete) {
            if (isLogin) {
                loginViaOtp(this.code)
            } else {
                verifyCode(this.code)
            }
        } else {
            viewState.disableSubmit()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(StringIds.smsCodeTitle))
        viewState.setSubtitle(
            strings.getFormattedNamed(
                StringIds.smsCodeSubtitle,
                mapOf(
                    "phone" to (phoneFormatUtils.format(phone).orEmpty())
                )
            )
        )

        // The view gets the same configured length that onCodeChanged uses to decide whether a
        // code is complete.
        viewState.setTargetCodeLength(appConfigProvider.getClientConfigDao().verificationCodeLength)

        // No code is requested here; the first countdown starts at once, so resend stays disabled
        // for its first minute.
        startResendTimer()
    }
}
