/*
 * Drives the name step of registration. It fills in the title and description, mirrors the
 * coordinator's input into the view and sets the FAB from it, and on a FAB press updates contact
 * info and profile, submits any survey and reports the outcome. Phone, names, survey and input
 * come from the NameStepContract coordinator and go through AuthProviderContract calls in one Rx
 * chain, with view updates moved to the main thread. validationFailed links a ValidationException
 * outcome to later text changes, and every subscription is registered with addDestroyDisposable.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Single
import phone.PhoneFormatUtils
import app.res.StringIds
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract.UserCreationResult
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.Registration
import ru.mibetec.model.analytics.events.RegistrationNameSuccess
import ru.mibetec.model.appconfig.AppConfigProvider
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProvider
import rx.Schedulers
import strings.StringProvider

class NamePresenter(
    private val strings: StringProvider,
    private val coordinator: NameStepContract,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val appConfigProvider: AppConfigProvider,
    private val surveyProvider: SurveyProvider,
    val firebaseConfigProvider: FirebaseConfigProviderContract
) : BaseMoxyPresenter<NameStepView>() {

    /**
     * Set when a profile update ends in a ValidationException and reset by the next non-empty text
     * change; while it is set, errors go to the input field and the FAB stays inactive.
     */
    private var validationFailed = false
    /**
     * Counts ValidationException outcomes over this presenter's life and is sent with
     * RegistrationNameSuccess, so a first-try success reports 0.
     */
    private var validationAttempts = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A missing survey, or any user type other than BUSINESS, falls through to the default
        // texts.
        when (coordinator.getSurvey()?.userType) {
            UserType.BUSINESS -> {
                viewState.showTitle(strings.getString(StringIds.nameTitleBusiness))
                viewState.showDescription(strings.getString(StringIds.nameDescriptionBusiness))
            }
            else -> {
                viewState.showTitle(strings.getString(StringIds.nameTitleDefault))
                viewState.showDescription(strings.getString(StringIds.nameDescriptionDefault))
            }
        }

        viewState.preloadSuccessfulRegistrationImage(appConfigProvider.clientConfigDao.successfulRegistrationPopupImageUrl)

        coordinator.observeInput()
            .observeOn(Schedulers.mainThread())
            .subscribe { viewState.setUserInput(it) }
            .let { addDestroyDisposable(it) }
    }

    /**
     * Each press opens a new subscription, and whatever observeInput delivers starts a
     * registration attempt with that text. No observeOn is applied, so the work starts on the
     * thread observeInput emits on.
     */
    fun onFabClicked() {
        coordinator.observeInput()
            .subscribe { userInput: String ->
                validateNameAndRegisterUser(userInput)
            }
            .let { addDestroyDisposable(it) }
    }

    fun onTextChanged(text: String) {
        // The error is cleared only once the user types something, so erasing the field after a
        // failure keeps it visible.
        if (validationFailed && text.isNotEmpty()) {
            viewState.clearInputError()
            validationFailed = false
        }

        // The FAB state depends only on whether text is empty, not on the value validateName
        // emits. For example, "" gives INACTIVE and "a" gives ACTIVE once validateName emits.
        coordinator.validateName(text)
            .observeOn(Schedulers.mainThread())
            .subscribe { viewState.setFabButtonState(if (text.isEmpty()) FabButtonState.INACTIVE else FabButtonState.ACTIVE) }
            .let(::addDestroyDisposable)
    }

    /**
     * Returns true only for an ApiException that carries a PHONE_IS_NOT_VERIFIED error. In that
     * case it disables the FAB, shows the message and calls coordinator.onNextClicked, and the
     * caller skips its own error handling.
     */
    private fun handlePhoneNotVerified(exception: Throwable?): Boolean {
        // phone not verified on the last step of registration:
        // show the error to the user and let the coordinator move on
        if (exception is ApiException) {
            val hasPhoneNotVerifiedError = exception.apiErrors.any { it.errorType == ApiErrorType.PHONE_IS_NOT_VERIFIED }
            if (hasPhoneNotVerifiedError) {
                viewState.setFabButtonState(FabButtonState.INACTIVE)
                viewState.showErrorMessage(strings.getString(StringIds.phoneNotVerifiedError))
                coordinator.onNextClicked()
                return true
            }
        }
        return false
    }

    /**
     * Errors raised inside the chain, such as a failing updateContactInfo, skip the result
     * handling. They only show the common error message and leave the FAB state unchanged.
     */
    private fun validateNameAndRegisterUser(name: String) {
        // The value from observeFabState is used as the phone number, and a null from format is
        // sent as an empty string. updateContactInfo must complete before observeInput is read;
        // the current input then travels on paired with the formatted phone.
        coordinator.observeFabState()
            .flatMap { phoneNumber ->
                val formattedPhone = phoneFormatUtils.format(phoneNumber) ?: ""
                authProvider.updateContactInfo(
                    formattedPhone,
                    null,
                    name,
                    firebaseConfigProvider.isLoginWithOtpEnabled
                ).andThen(
                    coordinator.observeInput()
                        .map { userName ->
                            Pair(userName, formattedPhone)
                        }
                )
            }
            .flatMap { pair ->
                val (userName, formattedPhone) = pair
                // Tracked as soon as contact info is updated and before updateProfile runs, so it
                // fires even if the profile step then fails.
                Analytics.trackEvent(RegistrationNameSuccess(validationAttempts))
                authProvider
                    .updateProfile(
                        formattedPhone,
                        coordinator.getLastName(),
                        coordinator.getFirstName(),
                        userName,
                        firebaseConfigProvider.isLoginWithOtpEnabled
                    )
            }
            .flatMap { userCreationResult ->
                if (userCreationResult is UserCreationResult.CreationSuccessResult) {
                    val survey = coordinator.getSurvey()
                    if (survey != null) {
                        // retry(3) resubscribes up to three times, so there are at most four
                        // submissions. A final failure is swallowed by onErrorComplete, so survey
                        // problems never block the registration result.
                        surveyProvider.submitSurvey(survey)
                            .retry(3)
                            .onErrorComplete()
                            .andThen(
                                Single.just(userCreationResult)
                            )
                    } else {
                        Single.just(userCreationResult)
                    }
                } else {
                    Single.just(userCreationResult)
                }
            }
            .observeOn(Schedulers.mainThread())
            .subscribe({ userCreationResult ->
                when (userCreationResult) {
                    is UserCreationResult.CreationSuccessResult -> {
                        // False is tracked as LoginSilent instead of Registration.
                        if (userCreationResult.isUserCreated) {
                            Analytics.trackEvent(Registration.instance)
                        } else {
                            Analytics.trackEvent(LoginSilent.instance)
                        }

                        viewState.setFabButtonState(FabButtonState.INACTIVE)
                        viewState.hideKeyboard()
                        // Saves the name passed into this method, not the userName read again from
                        // observeInput.
                        coordinator.saveName(name)
                    }
                    is UserCreationResult.CreationErrorResult -> {
                        val exception = userCreationResult.throwable
                        // exception is nullable; a null one skips this check and ends in the else
                        // branch with the common error.
                        if (exception != null && handlePhoneNotVerified(exception)) return@subscribe

                        val messages = when (exception) {
                            is ApiException -> {
                                exception.apiErrors.map { strings.getErrorMessage(it.rawCode) }
                            }
                            is ValidationException -> {
                                validationFailed = true
                                validationAttempts++
                                exception.errorTypes.map { it.getMessage() }
                            }
                            else -> {
                                listOf(strings.getString(StringIds.commonError))
                            }
                        }
                        // For example, two API errors with messages A and B are shown as "A, B".
                        val message = messages.joinToString(", ")

                        // validationFailed can still be true from an earlier ValidationException
                        // if no non-empty text change has reset it. An API or other error then
                        // also shows as an input error, with the FAB inactive.
                        if (validationFailed) {
                            viewState.showInputError(message)
                            viewState.setFabButtonState(FabButtonState.INACTIVE)
                        } else {
                            viewState.showErrorMessage(message)
                            viewState.setFabButtonState(FabButtonState.ACTIVE)
                        }
                    }
                }
            }, { _ ->
                viewState.showErrorMessage(strings.getString(StringIds.commonError))
            })
            .let(::addDestroyDisposable)
    }
}
