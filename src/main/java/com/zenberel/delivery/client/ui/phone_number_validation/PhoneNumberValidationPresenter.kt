/*
 * Drives the SMS-code step for one phone number. On attach it shows the code-sent text, the
 * expected code length and any kept or auto-retrieved code, and starts a one-minute resend
 * countdown from the provider's server time. Each text change is stored as the current code and
 * confirmed once it reaches the configured length. When card binding is required, a confirmed code
 * then checks the number, fetches the current user, waits for the view to report a binding result
 * through showBankCardBinding, and refreshes bank cards. detachView releases the view,
 * subscriptions and timer, and attachView rebuilds the screen from the fields kept here.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.os.CountDownTimer
import app.logging.logDefault
import app.res.ColorIds
import app.res.StringIds
import app.ui.getErrorMessage
import rx.Schedulers
import com.zenberel.delivery.client.api.LegacyApiException
import com.zenberel.delivery.client.api.tasks.SendCodeTask
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import phone.PhoneFormatUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.base.model.network.error.ApiErrorCode
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingData
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.OrderFormPhoneVerificationSuccess
import ru.mibetec.model.analytics.events.RegistrationPhoneVerificationSuccessEvent
import ru.mibetec.model.analytics.events.RegistrationSilentEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import strings.StringProvider

class PhoneNumberValidationPresenter(
    private val strings: StringProvider,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val appConfigProvider: AppConfigRepository,
    private val bankCardProvider: BankCardProviderContract,
    private val phoneNumberValidationProvider: PhoneNumberValidator,
    private val otpRetriever: OtpRetriever,
    private val phoneNumber: String,
    private val cardBindingRequired: Boolean,
    private val authProvider: AuthProviderContract,
) : PhoneNumberValidationView {
    /**
     * Null while detached; every view call uses a safe call, so results arriving after detachView
     * are dropped.
     */
    private var view: PhoneNumberValidationScreen? = null
    /**
     * Created only when startResendTimer finds positive remaining time, so check isInitialized
     * before touching it.
     */
    private lateinit var timer: CountDownTimer
    /**
     * True while the countdown runs; hideProgress refuses to request a new code during that time.
     */
    private var timerRunning = false
    /**
     * Set after a code is rejected, so the next non-empty input first clears the code field in
     * showPhoneNumber.
     */
    private var invalidSmsCode = false
    /**
     * Counts rejected codes and is passed to the verification success analytics events.
     */
    private var attemptCount = 0
    // Эмитер для управления состоянием привязки карты
    private var cardBindingEmitter: CompletableEmitter? = null

    /**
     * Cleared, not disposed, in detachView, so it accepts new subscriptions after the view is
     * attached again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Applies the initial INACTIVE button state only on the first attach, so a reattach keeps the
     * current button state.
     */
    private var firstRender = true
    /**
     * Survives detach so attachView can restore the entered code.
     */
    private var currentCode = ""

    /**
     * Post-verification card flow. defer makes each step build its Completable only after the
     * previous one completes, so binding is requested only after the user fetch succeeds.
     */
    private fun addCard() {
        val normalizedPhoneNumber = phoneFormatUtils.normalize(phoneNumber).orEmpty()

        phoneNumberValidationProvider.validatePhoneNumber(normalizedPhoneNumber).flatMapCompletable {
            if (it.isValid) {
                Analytics.track(RegistrationSilentEvent.instance)
            } else {
                Analytics.track(LoginSilent.instance)
            }

            // A valid result sends both the silent registration event and the success event with
            // the attempt count; an invalid one sends only the silent login event.
            if (it.isValid) {
                Analytics.track(RegistrationPhoneVerificationSuccessEvent(attemptCount))
            }
            authProvider.fetchCurrentUser().ignoreElement()
        }
            .observeOn(Schedulers.mainThread())
            .andThen(Completable.defer { requestCardBindingCompletable() })
            .observeOn(Schedulers.io())
            .andThen(Completable.defer { fetchCardBindingStatus() })
            .observeOn(Schedulers.mainThread())
            .subscribe({ onCardBindingDone() }, { handleAddCardError(it) })
    }

    /**
     * Handles a failure from any step of addCard. A binding failure shows no text and sets the
     * progress visible, and API errors are turned into messages. Any other throwable is rethrown
     * as RuntimeException.
     */
    private fun handleAddCardError(error: Throwable) {
        var errorMessage: String? = null
        if (error is CardBindingError) {
            /* NOP */
        } else if (error is LegacyApiException) {
            // Each legacy error name is lowercased into an ApiErrorCode, so it uses the same
            // message lookup as newer API errors.
            val apiErrors = error.errors.map { ApiErrorCode(it.name.lowercase()) }
            errorMessage = apiErrors.joinToString(", ") { it.getErrorMessage(strings) }
        } else if (error is ApiException) {
            // Only this branch updates the invalidSmsCode field; a LegacyApiException keeps its
            // previous value, which then picks the branch below.
            val invalidSmsCode =
                error.apiErrors.firstOrNull { it.errorType == ApiErrorType.INVALID_SMS_CODE }
            this.invalidSmsCode = invalidSmsCode != null

            errorMessage = if (invalidSmsCode != null) {
                invalidSmsCode.getErrorMessage(strings)
            } else {
                error.apiErrors.joinToString(", ") {
                    it.getErrorMessage(strings)
                }
            }
        } else {
            throw RuntimeException("Unsupported Exception type")
        }

        if (!errorMessage.isNullOrEmpty()) {
            view?.showTitle(errorMessage)
        }

        if (error is CardBindingError) {
            view?.setProgressVisible(true)
        } else {
            // Reads the field, not the local declared in the ApiException branch.
            if (invalidSmsCode) {
                attemptCount++
                view?.showMessage("")
            } else {
                view?.setFabButtonState(FabButtonState.ACTIVE)
            }
        }
    }

    private fun requestCardBindingCompletable(): Completable {
        return createCardBindingCompletable()
    }

    private fun fetchCardBindingStatus(): Completable {
        return bankCardProvider.updateBankCards().ignoreElement()
    }

    private fun onCardBindingDone() {
        view?.showSubtitle(strings.getString(StringIds.cardBindingSuccess))
        view?.setFabButtonState(FabButtonState.INACTIVE)

        view?.showPhoneFormat(phoneNumber, true)
    }

    /**
     * The template gets the display-formatted number, while network calls use the normalized one.
     */
    private fun buildCodeSentMessage(): String {
        val formattedPhoneNumber = phoneFormatUtils.format(phoneNumber)
        return String.format(strings.getString(StringIds.codeSentFormat), formattedPhoneNumber)
    }

    /**
     * Read from the app config on every call, including each text change.
     */
    private fun getCodeLength(): Int {
        val appConfig = appConfigProvider.getClientConfigDao()
        return appConfig.verificationCodeLength
    }

    /**
     * A token already received is shown at once and no stream is subscribed; otherwise each later
     * token is shown as the code text until detachView clears the subscription.
     */
    private fun observeOtpSms() {
        val key = otpRetriever.token
        if (key != null) {
            view?.showMessage(key)
            return
        }

        disposables.add(otpRetriever.observeToken().subscribe {
            view?.showMessage(it)
        })
    }

    /**
     * Fails the binding Completable on Error or Close, so handleAddCardError can tell it apart
     * from API errors.
     */
    class CardBindingError : RuntimeException()

    /**
     * Create a completable that asks the view to start card binding
     * and waits for the binding result.
     */
    private fun createCardBindingCompletable(): Completable {
        logDefault { "Requesting card binding" }
        return Completable.create {
            subscribeCardBindingEmitter(it)
        }
    }

    /**
     * Handle subscription to the card binding completable.
     */
    private fun subscribeCardBindingEmitter(emitter: CompletableEmitter) {
        // The Completable stays pending until showBankCardBinding completes or fails this stored
        // emitter.
        cardBindingEmitter = emitter
        view?.showCodeScreen()
    }

    /**
     * Requests a new code in the order-creation context; success restarts the countdown and
     * failure shows the API error text.
     */
    private fun sendVerificationCode() {
        val normalizedPhoneNumber = phoneFormatUtils.normalize(phoneNumber).orEmpty()

        disposables.add(
            phoneNumberValidationProvider.sendSmsCode(
                normalizedPhoneNumber,
                SendCodeTask.SmsRequestContext.CREATE_ORDER
            )
                .observeOn(
                    Schedulers.mainThread()
                )
                .subscribe({
                    startResendTimer()
                }, {
                    handleSendCodeError(it)
                })

        )
    }

    private fun handleSendCodeError(error: Throwable) {
        // An error that is not an ApiException is treated as having no API errors.
        val errors = (error as? ApiException)?.apiErrors.orEmpty()
        // A non-API error gives an empty list, so an empty title is shown.
        val errorMessages = errors.map { it.getErrorMessage(strings) }
        view?.showTitle(errorMessages.joinToString(", "))
    }

    /**
     * Remaining time is one minute minus the time since the server-reported send time. Example:
     * sent 15,400 ms ago gives 44,600 ms and seconds = 44, so a 44-second timer starts. With no
     * send time, or once a minute has passed, the resend link is shown active at once.
     */
    private fun startResendTimer() {
        val sentTime = phoneNumberValidationProvider.getServerTime()
        val remainingMillis =
            if (sentTime != null) 60000 - (DateTime.now().millis - sentTime.millis)
            else 0L
        var seconds = (remainingMillis / 1000).toInt()

        if (remainingMillis > 0) {
            timerRunning = true
            timer = object :
                CountDownTimer(TimeUnit.SECONDS.toMillis(seconds.toLong()), 1000.toLong()) {

                override fun onFinish() {
                    view?.showCountdown(
                        strings.getString(StringIds.resendCode),
                        ColorIds.resendActive
                    )
                    timerRunning = false
                }

                // The number shown comes from the decremented seconds counter, not
                // millisUntilFinished: 44 on the first tick in the example above, then 43.
                override fun onTick(millisUntilFinished: Long) {
                    val fullCountdownMessage =
                        String.format(strings.getString(StringIds.resendCodeCountdownFormat), seconds--)
                    view?.showCountdown(
                        fullCountdownMessage,
                        ColorIds.resendInactive
                    )
                }
            }

            timer.start()
        } else {
            view?.showCountdown(
                strings.getString(StringIds.resendCode),
                ColorIds.resendActive
            )
            timerRunning = false
        }
    }

    /**
     * Confirms currentCode for the normalized number; the transformer receives a LOADING callback
     * and an ACTIVE callback.
     */
    private fun validateVerificationCode() {
        val normalizedPhoneNumber = phoneFormatUtils.normalize(phoneNumber).orEmpty()

        disposables.add(phoneNumberValidationProvider.confirmCode(normalizedPhoneNumber, currentCode)
            .compose(
                DelayedProgressCompletableTransformer(
                    { view?.setFabButtonState(FabButtonState.LOADING) },
                    { view?.setFabButtonState(FabButtonState.ACTIVE) },
                    Duration(0)
                )
            )
            .observeOn(
                Schedulers.mainThread()
            )
            .subscribe({
                onValidateDone()
            }, {
                handleValidateError(it)
            })
        )
    }

    /**
     * Without card binding the flow ends here with false passed to showPhoneFormat; with binding
     * required, onCardBindingDone later passes true.
     */
    private fun onValidateDone() {
        if (cardBindingRequired) {
            addCard()
        } else {
            Analytics.track(OrderFormPhoneVerificationSuccess(attemptCount))

            view?.setFabButtonState(FabButtonState.INACTIVE)
            view?.showPhoneFormat(phoneNumber, false)
        }
    }

    /**
     * An invalid-code error increments attemptCount, shows a hint and clears the shown code. Any
     * other error list is joined into the title, and the button is re-enabled.
     */
    private fun handleValidateError(error: Throwable) {
        // An error that is not an ApiException is treated as having no API errors.
        val apiErrors = (error as? ApiException)?.apiErrors.orEmpty()
        val invalidSmsCode =
            apiErrors.firstOrNull { apiError -> apiError.errorType == ApiErrorType.INVALID_SMS_CODE }

        if (invalidSmsCode != null) {
            this.invalidSmsCode = true
            attemptCount++
            view?.showHint(invalidSmsCode.getErrorMessage(strings))
            view?.showMessage("")
        } else {
            this.invalidSmsCode = false
            val errorMessages = apiErrors.map { it.getErrorMessage(strings) }
            val fullErrorsMessage = errorMessages.joinToString(", ")
            view?.showTitle(fullErrorsMessage)

            view?.setFabButtonState(FabButtonState.ACTIVE)
        }
    }

    /**
     * Success completes the pending binding step, while Error and Close both fail it with
     * CardBindingError. Disposed emitters are skipped. A used emitter is cleared, so repeated
     * results, or results with nothing pending, are ignored.
     */
    override fun showBankCardBinding(result: BankCardBindingData) {
        if (result == BankCardBindingData.Error) {
            cardBindingEmitter?.takeIf { !it.isDisposed }?.run {
                onError(CardBindingError())
                cardBindingEmitter = null
            }
        } else if (result == BankCardBindingData.Success) {
            cardBindingEmitter?.takeIf { !it.isDisposed }?.run {
                onComplete()
                cardBindingEmitter = null
            }
        } else if (result == BankCardBindingData.Close) {
            cardBindingEmitter?.takeIf { !it.isDisposed }?.run {
                onError(CardBindingError())
                cardBindingEmitter = null
            }
        }
    }

    /**
     * Resetting timerRunning keeps a cancelled countdown from blocking resend, and the next attach
     * computes a fresh countdown.
     */
    override fun detachView() {
        this.view = null
        disposables.clear()
        // The timer exists only if a countdown has been started
        if (::timer.isInitialized) {
            timer.cancel()
        }
        timerRunning = false
    }

    override fun attachView(view: PhoneNumberValidationScreen) {
        this.view = view

        if (firstRender)
        {
            firstRender = false
            view.setFabButtonState(FabButtonState.INACTIVE)
        }

        view.showPhoneError(buildCodeSentMessage())
        view.showErrorResource(getCodeLength())

        view.showMessage(currentCode)

        startResendTimer()
        observeOtpSms()
    }

    /**
     * Requests a new sms code unless the resend countdown is still running.
     */
    override fun hideProgress() {
        if (timerRunning) {
            return
        }

        sendVerificationCode()
    }

    /**
     * Receives the current code text. Example with a code length of 4: "123" keeps the button
     * inactive, while "1234" starts validation and hides the keyboard; longer text also leaves the
     * button inactive.
     */
    override fun showPhoneNumber(text: String) {
        // After a rejected code, only the first non-empty input clears the field.
        if (invalidSmsCode && text.isNotEmpty()) {
            view?.clearCode()
            invalidSmsCode = false
        }

        currentCode = text

        if (text.length == getCodeLength()) {

            validateVerificationCode()
            view?.hideKeyboard()
        } else {
            view?.setFabButtonState(FabButtonState.INACTIVE)
        }
    }

    /**
     * Validates currentCode as it stands, even if shorter than the configured length.
     */
    override fun showCodeRequested() {
        validateVerificationCode()
    }

    companion object
}
