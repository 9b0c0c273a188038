/*
 * Drives the registration phone step: it fills the PhoneView on first attach, turns text edits and
 * FAB clicks into coordinator calls, and sends a new number through a contact update followed by
 * an SMS code request. The PhoneStepActions coordinator holds the current phone and streams it
 * through observeFabState, which both mirrors it into the input and, after a FAB click, decides
 * between submitting and verifying. validationFailed links the verify error path to text editing,
 * so an inline error is cleared on the next non-empty edit. attemptCount tallies validation
 * failures for the success analytics event.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import app.res.StringIds
import rx.Schedulers
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import phone.PhoneFormatUtils
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationPhoneScreenSuccess
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import strings.StringProvider

internal class PhonePresenter(
    private val strings: StringProvider,
    private val coordinator: PhoneStepActions,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val initialPhone: String?,
    private val customTitle: String?,
    private val customSubtitle: String?,
    private val fromLogin: Boolean?,
    private val firebaseConfigProvider: FirebaseConfigProviderContract
) : BaseMoxyPresenter<PhoneView>() {

    /**
     * Set only when the last verify failure was a ValidationException; any other failure resets it
     * at the start of the error handler.
     */
    private var validationFailed = false
    /**
     * Counts ValidationException failures over the presenter's life; nothing here resets it, and
     * it is reported with the success event.
     */
    private var attemptCount = 0

    private fun verifyPhone(phone: String) {
        // A number the normalizer returns null for is still sent on as an empty string rather than
        // stopping here.
        val normalizedPhone = phoneFormatUtils.normalize(phone) ?: ""
        // The contact update must complete before the SMS code is requested. The FAB shows loading
        // from subscription until one of the two callbacks sets another state, and the disposable
        // lives until the presenter is destroyed.
        addDestroyDisposable(
            authProvider.updateContactInfo(normalizedPhone, null, null, firebaseConfigProvider.isLoginWithOtpEnabled)
                .doOnSubscribe { viewState.setFabButtonState(FabButtonState.LOADING) }
                .andThen(
                    authProvider.requestSmsCode(
                        normalizedPhone,
                        AuthProviderContract.SmsRequestSource.SIGNUP
                    )
                )
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    {
                        viewState.setFabButtonState(FabButtonState.INACTIVE)
                        coordinator.resetPhone()

                        // The count is the number of validation failures before this success, e.g.
                        // 2 after two rejected inputs.
                        Analytics.trackEvent(RegistrationPhoneScreenSuccess(attemptCount))
                    },
                    { throwable ->
                        validationFailed = false
                        // Any other error type is shown to the user by its message text.
                        val errors: List<String> = when (throwable) {
                            is ApiException -> throwable.apiErrors.map { strings.getErrorMessage(it.rawCode) }
                            is ValidationException -> {
                                validationFailed = true
                                attemptCount += 1
                                throwable.errorTypes.map { it.getMessage() }
                            }
                            else -> listOf(throwable.localizedMessage ?: throwable.toString())
                        }
                        // Validation failures show inline on the field and keep the FAB inactive
                        // until the text changes. API and other errors show a general message and
                        // leave the FAB active, so the same number can be retried. Messages are
                        // joined with a comma, e.g. two API errors A and B become "A, B".
                        if (validationFailed) {
                            viewState.inputError(errors.joinToString(", "))
                            viewState.setFabButtonState(FabButtonState.INACTIVE)
                        } else {
                            viewState.showErrorMessage(errors.joinToString(", "))
                            viewState.setFabButtonState(FabButtonState.ACTIVE)
                        }
                    }
                )
        )
    }

    fun openDocument(url: String) {
        // The check is case-sensitive, so "doc.pdf" opens in the PDF viewer while "doc.PDF" goes
        // to an external URL.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }



    /**
     * Each call adds one more subscription to the coordinator's phone stream. An emission equal to
     * the coordinator's stored number is submitted directly; any other number goes through
     * verifyPhone.
     */
    fun onFabClicked() {
        addDestroyDisposable(
            coordinator.observeFabState()
                .observeOn(Schedulers.mainThread())
                .subscribe { newPhone ->
                    if(newPhone == coordinator.getPhoneNumber()){
                        coordinator.submitPhone()
                    } else {
                        verifyPhone(newPhone)
                    }
                }
        )
    }

    fun onPhoneTextChanged(text: String, maskFilled: Boolean) {
        // After a validation failure the inline error stays while the field is empty and is
        // cleared on the first non-empty edit.
        if (validationFailed && text.isNotEmpty()) {
            viewState.clearInputError()
            validationFailed = false
        }
        // The FAB follows maskFilled only once requestVerificationCode emits for this text.
        addDestroyDisposable(
            coordinator.requestVerificationCode(text)
                .observeOn(Schedulers.mainThread())
                .subscribe {
                    viewState.setFabButtonState(if (maskFilled) FabButtonState.ACTIVE else FabButtonState.INACTIVE)
                }
        )
    }

    fun showHelpDialog() {
        viewState.showPdfViewers(
            strings.getString(StringIds.phoneHelpTitle),
            strings.getString(StringIds.phoneHelpMessage),
            strings.getString(StringIds.phoneHelpButton),
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (customTitle != null) {
            viewState.setTitle(customTitle)
        } else {
            viewState.setTitle(strings.getString(StringIds.phoneTitle))
        }
        if (customSubtitle != null) {
            viewState.setSubtitle(customSubtitle)
        } else {
            viewState.setSubtitle(strings.getString(StringIds.phoneSubtitle))
        }

        // A null initialPhone leaves the input untouched.
        initialPhone?.let { viewState.setUserInput(it) }

        // The EULA string is filled through named placeholders with both URLs taken from the
        // config DAO.
        viewState.setEulaText(
            strings.getFormattedNamed(
                StringIds.phoneEulaText,
                mapOf(
                    "eula_url" to appConfigProvider.getServerConfigDao().eulaUrl,
                    "privacy_policy_url" to appConfigProvider.getServerConfigDao().privacyPolicyUrl,
                )
            )
        )

        // Keeps the input in sync with every phone value the coordinator emits.
        addDestroyDisposable(
            coordinator.observeFabState()
                .observeOn(Schedulers.mainThread())
                .subscribe { newPhone ->
                    viewState.setUserInput(newPhone)
                }
        )

        // Only an explicit true triggers this, so null counts as false. The number is stored first
        // so that onFabClicked compares emissions against initialPhone.
        if (fromLogin == true) {
            coordinator.setPhoneNumber(initialPhone)
            onFabClicked()
        }
    }
}
