/*
 * Drives the registration password step. Each edit is stored on the coordinator and turns the next
 * button INACTIVE for empty text or ACTIVE otherwise. A tap sends the contact update, then
 * prepares the survey, then tells the coordinator to move on. While that runs the button shows
 * LOADING. After a failure it returns to INACTIVE or ACTIVE, depending on the kind of error.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Completable
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import rx.Schedulers
import strings.StringProvider

/**
 * Presenter for the registration password step. The password is kept by the coordinator; the
 * server's registration rules check it before the flow moves on, and the segmentation survey is
 * looked up here when the flow has none yet, so the next step can include it.
 */
class PasswordPresenter(
    private val coordinator: PasswordStepActions,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val surveyProvider: SurveyProviderContract,
) : BaseMoxyPresenter<PasswordView>() {

    /**
     * Each toggle flips it and pushes the new value to the view.
     */
    private var passwordVisible = false
    /**
     * Set after a ValidationException; emptying the field keeps the error shown, and the first
     * non-empty edit clears it and resets this flag.
     */
    private var validationFailed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Refills the field from coordinator.getFirstName(); for example, null gives empty text
        // and an INACTIVE button.
        val password = coordinator.getFirstName().orEmpty()
        viewState.setUserInput(password)
        viewState.setFabButtonState(if (password.isEmpty()) FabButtonState.INACTIVE else FabButtonState.ACTIVE)
    }

    fun onTextChanged(text: String) {
        if (validationFailed && text.isNotEmpty()) {
            viewState.clearInputError()
            validationFailed = false
        }
        coordinator.setPassword(text)
        viewState.setFabButtonState(if (text.isEmpty()) FabButtonState.INACTIVE else FabButtonState.ACTIVE)
    }

    fun onPasswordVisibilityToggle() {
        passwordVisible = !passwordVisible
        viewState.setPasswordInputVisibility(passwordVisible)
    }

    fun onFabClicked() {
        // updateContactInfo gets getFirstName() as its second argument plus the remote OTP switch;
        // andThen starts the survey step only after that call completes.
        authProvider.updateContactInfo(null, coordinator.getFirstName(), null, firebaseConfigProvider.isLoginWithOtpEnabled)
            .andThen(prepareSurvey())
            .doOnSubscribe { viewState.setFabButtonState(FabButtonState.LOADING) }
            .observeOn(Schedulers.mainThread())
            .subscribe({
                // Success leaves the button INACTIVE, so a tap cannot resubmit until the text
                // changes.
                viewState.setFabButtonState(FabButtonState.INACTIVE)
                coordinator.submitPassword()
            }, { error ->
                if (error is ValidationException) {
                    validationFailed = true
                    // Every failed rule's message ends up in one line; for example, two failures
                    // give both messages separated by a comma and a space.
                    viewState.showInputError(error.errorTypes.joinToString(", ") { it.getMessage() })
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                } else {
                    // Only an ApiException carries codes; any other error gives an empty list, so
                    // the snackbar text is empty.
                    val codes = (error as? ApiException)?.apiErrors?.map { it.rawCode }.orEmpty()
                    viewState.showErrorMessage(codes.joinToString(", ") { strings.getErrorMessage(it) })
                    viewState.setFabButtonState(FabButtonState.ACTIVE)
                }
            })
            .let(::addDestroyDisposable)
    }

    /**
     * A survey the flow already has is kept; otherwise one is fetched when both switches allow it.
     * A failed lookup leaves registration without a survey instead of stopping it.
     */
    private fun prepareSurvey(): Completable {
        if (coordinator.getSurvey() != null ||
            !firebaseConfigProvider.isSurveyEnabled ||
            !appConfigProvider.clientConfigDao.isSurveyEnabledInRegistration
        ) {
            return Completable.complete()
        }
        // A fetchSurvey failure is swapped for an empty OptionalValue whose value still goes to
        // setSurvey; ignoreElement then drops the item.
        return surveyProvider.fetchSurvey()
            .onErrorReturnItem(OptionalValue())
            .doOnSuccess { coordinator.setSurvey(it.value) }
            .ignoreElement()
    }
}
