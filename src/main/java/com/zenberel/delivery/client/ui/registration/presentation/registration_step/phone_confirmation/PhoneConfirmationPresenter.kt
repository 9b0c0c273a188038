/*
 * Drives the registration phone confirmation screen, where the user enters the SMS code sent to
 * their phone. The phone number comes from the coordinator's observeFabState Single, and the code
 * is read back through coordinator.getLastName. When the entered code reaches the configured
 * length, or the FAB is tapped, it is verified through authProvider. Success hands off to
 * coordinator.submitPhone. Resending is gated by a one-minute cooldown measured from
 * coordinator.cooldownMillis, so the countdown resumes correctly when the screen is re-created.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.CountDownTimer
import app.res.ColorIds
import app.res.StringIds
import rx.Schedulers
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import phone.PhoneFormatUtils
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationPhoneVerificationSuccessEvent
import ru.mibetec.model.analytics.events.RegistrationResendOtpEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class PhoneConfirmationPresenter(
        private val strings: StringProvider,
        private val coordinator: PhoneConfirmationActions,
        private val authProvider: AuthProviderContract,
        private val otpRetriever: OtpRetriever,
        private val phoneFormatUtils: PhoneFormatUtils,
        private val appConfigProvider: AppConfigRepository
) : BaseMoxyPresenter<PhoneConfirmationView>() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set while the countdown runs; onSendAgainClicked refuses to request a new SMS while it is
     * true.
     */
    private var isCooldownActive: Boolean = false
    /**
     * Tracks whether an invalid-code error is shown, so onTextEntered clears it only once, on the
     * next non-empty input.
     */
    private var isInputErrorShown = false
    /**
     * Counts INVALID_SMS_CODE responses and is reported with the success analytics event.
     */
    private var errorCount = 0
    private var isFirstAttach = true

    /**
     * Formats the phone into the body template and substitutes an empty string when formatting
     * yields null.
     */
    private fun observeConfirmationText(): Single<String> {
        val submissionResult = coordinator.observeFabState().observeOn(Schedulers.mainThread())

        return submissionResult.map {
            val enteredPhone = phoneFormatUtils.format(it) ?: ""
            String.format(strings.getString(StringIds.phoneConfirmationBody), enteredPhone)
        }
    }

    private fun codeLength(): Int {
        return appConfigProvider.getClientConfigDao().verificationCodeLength

    }

    private fun observeOtpSms() {
        // A code already captured from SMS is used directly; only when none is cached does the
        // presenter wait for one to arrive.
        val cachedOtp = otpRetriever.token
        if (cachedOtp != null) viewState.setUserInput(cachedOtp)
        else otpRetriever.observeToken().subscribe {
            viewState.setUserInput(it)
        }.disposeOnDestroy()

    }

    private fun sendVerificationCode(phone: String) {
        // A null normalized phone is sent as an empty string rather than skipping the request.
        authProvider.requestSmsCode(phoneFormatUtils.normalize(phone)
                ?: "", AuthProviderContract.SmsRequestSource.SIGNUP).doOnComplete {
            // The send time is stored on the coordinator, not in this presenter, so a re-created
            // presenter computes the remaining cooldown from the real request time.
            coordinator.cooldownMillis = DateTime.now().millis

        }
                .observeOn(Schedulers.mainThread())
                .subscribe({
                    startResendCooldown()
                }, {
                    // Only ApiException carries API errors; any other failure yields an empty
                    // list, so an empty message is shown.
                    val errorText = (it as? ApiException)?.apiErrors.orEmpty().map {
                        strings.getErrorMessage(it.rawCode)
                    }.joinToString(", ")
                    viewState.showErrorMessage(errorText)
                }).disposeOnDestroy()
    }

    private fun startResendCooldown() {
        // Time left is 60000 minus the elapsed time. For example, 15500 ms after sending gives
        // 44500 ms, then 44 seconds, so a 44000 ms timer runs.
        val timeLeft = CODE_SENDING_COOLDOWN - (DateTime.now().millis - coordinator.cooldownMillis)
        var secondsLeft = (timeLeft / 1000).toInt()

        if (timeLeft > 0L) {
            isCooldownActive = true
            val durationMillis = TimeUnit.SECONDS.toMillis(secondsLeft.toLong())

            countDownTimer = object: CountDownTimer(durationMillis, 1000L) {
                override fun onFinish() {
                    viewState.setSendAgainText(strings.getString(StringIds.sendCodeAgain), ColorIds.sendAgainEnabled)
                    isCooldownActive = false
                }

                override fun onTick(millisUntilFinished: Long) {
                    // secondsLeft is post-decremented, so successive ticks show 44, 43, 42 and so
                    // on, counting from the whole seconds computed above rather than from
                    // millisUntilFinished.
                    val text = String.format(strings.getString(StringIds.sendCodeAgainCountdown), secondsLeft--)

                    viewState.setSendAgainText(text, ColorIds.sendAgainDisabled)
                }
            }

            countDownTimer!!.start()
        } else {
            // The cooldown has already passed, for example on first attach with no recent request,
            // so resending is enabled at once.
            viewState.setSendAgainText(strings.getString(StringIds.sendCodeAgain), ColorIds.sendAgainEnabled)
            isCooldownActive = false
        }
    }

    private fun validateVerificationCode(verificationCode: String, phone: String) {
        authProvider.verifySmsCode(phoneFormatUtils.normalize(phone)
                ?: "", verificationCode)
                .observeOn(Schedulers.mainThread())
                .compose(DelayedProgressCompletableTransformer({
                    viewState.setFabButtonState(FabButtonState.LOADING)
                }, {
                    viewState.setFabButtonState(FabButtonState.ACTIVE)
                }, Duration(0L))
                )
                .subscribe({
                    onCodeValidated()
                }, {
                    val apiErrors = (it as? ApiException)?.apiErrors.orEmpty()
                    val invalidCodeError =
                            apiErrors.firstOrNull{ it.errorType == ApiErrorType.INVALID_SMS_CODE }
                    isInputErrorShown = invalidCodeError != null

                    // An invalid code clears the input so the user retypes it. Any other error
                    // keeps the input and re-enables the FAB for a retry.
                    if (invalidCodeError != null) {
                        errorCount++
                        viewState.showInputError(strings.getErrorMessage(invalidCodeError.rawCode))
                        viewState.setUserInput("")
                    } else {
                        val errorText = apiErrors.map {
                            strings.getErrorMessage(it.rawCode)
                        }.joinToString(", ")
                        viewState.showErrorMessage(errorText)
                        viewState.setFabButtonState(FabButtonState.ACTIVE)
                    }


                }).disposeOnDestroy()

    }

    private fun onCodeValidated() {
        viewState.setFabButtonState(FabButtonState.INACTIVE)
        coordinator.submitPhone()
        Analytics.trackEvent(RegistrationPhoneVerificationSuccessEvent(errorCount))
    }


    fun onFabClicked() {
        coordinator.observeFabState().subscribe { phone ->
            validateVerificationCode(coordinator.getLastName()!!, phone)
        }.disposeOnDestroy()
    }

    fun onSendAgainClicked() {
        // The resend event is tracked even when the cooldown then blocks the request.
        Analytics.trackEvent(RegistrationResendOtpEvent.instance)
        if(isCooldownActive)
            return

        coordinator.observeFabState().subscribe { phone ->
            sendVerificationCode(phone)
        }.disposeOnDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer's callbacks from updating the view after the presenter is
        // gone.
        countDownTimer?.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The FAB starts inactive, and the code length is set before any input is prefilled.
        viewState.setFabButtonState(FabButtonState.INACTIVE)
        viewState.setRequiredCodeLength(codeLength())

        viewState.setUserInput(coordinator.getLastName() ?: "")
        observeConfirmationText()
                .subscribe { viewState.setBodyText(it) }
        // The cooldown starts here without sending an SMS; the timing relies on cooldownMillis
        // already recorded by the coordinator.
        startResendCooldown()
        observeOtpSms()
    }

    fun onTextEntered(text: String) {
        // Empty text does not clear the error, so emptying the field keeps the invalid-code
        // message visible.
        if (isInputErrorShown && text.isNotEmpty()) {
            viewState.clearInputError()
            isInputErrorShown = false
        }
        coordinator.submitCode(text)
        // Reaching exactly the configured length triggers verification automatically. A shorter or
        // longer value keeps the FAB inactive.
        if (coordinator.getLastName()!!.length == codeLength()) {
            coordinator.observeFabState().subscribe { phone ->
                validateVerificationCode(coordinator.getLastName()!!, phone)
            }.disposeOnDestroy()

        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }
    }

    companion object {
        // Minimum interval between two SMS code requests, in milliseconds
        private const val CODE_SENDING_COOLDOWN = 60000L
    }
}
