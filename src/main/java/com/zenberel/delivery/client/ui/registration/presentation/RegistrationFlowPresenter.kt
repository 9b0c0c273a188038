/*
 * Runs a multi-step registration flow on a router. On first attach it decides whether a survey is
 * offered, then builds the ordered step plan in completedSteps and shows the phone screen as the
 * router's root. Child screens call the implemented action interfaces to move forward through
 * showStep, which records the step being left in stepHistory. Back navigation goes through
 * showPreviousStep, which returns the router to an earlier screen and trims the history. Collected
 * values (phone, code, password, survey, cooldown) live in presenter fields and are cleared
 * whenever the flow closes.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import app.logging.logError
import app.res.StringIds
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.RegistrationStep
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameStepContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordStepActions
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneStepActions
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationActions
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyStepActions
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.CredentialsStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import ru.mibetec.model.survey.local.Survey
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class RegistrationFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: RegistrationRepository,
    private val authProvider: AuthProviderContract,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val surveyProvider: SurveyProviderContract,
    private val credentialsStorage: CredentialsStorage,
    private val strings: StringProvider,
    private val initialPhone: String?,
    private val customTitle: String?,
    private val customSubtitle: String?,
    private val fromLogin: Boolean?
) : BaseMoxyFlowPresenter<RegistrationFlowView>(innerRouter), PhoneStepActions,
    PhoneConfirmationActions, PasswordStepActions,
    SurveyStepActions, NameStepContract {

    /**
     * Stays null until the first showStep; showStep checks for null to choose between replacing
     * the root screen and pushing a new one.
     */
    private var currentStep: RegistrationStep? = null

    private var phoneNumber: String? = null
    override fun getPhoneNumber() = phoneNumber
    override fun setPhoneNumber(phone: String?) { phoneNumber = phone }
    private var confirmationCode: String? = null
    private var password: String? = null
    private var cooldownMillis: Long = 0L
    override fun getCooldownMillis() = cooldownMillis
    override fun setCooldownMillis(time: Long) { cooldownMillis = time }
    private var survey: Survey? = null
    override fun getSurvey() = survey
    override fun setSurvey(survey: Survey?) { this.survey = survey }

    /**
     * The ordered plan of steps for this run, filled once in onFirstViewAttach; its order sets the
     * step numbers shown to the user. For example, with OTP login disabled and a survey available
     * it holds PHONE, PHONE_CONFIRMATION, PASSWORD, SURVEY, NAME.
     */
    private val completedSteps: MutableList<RegistrationStep> = ArrayList()
    /**
     * Steps left behind by forward navigation; the last entry is the default target when going
     * back.
     */
    private val stepHistory: MutableList<RegistrationStep> = ArrayList()

    override fun getFirstName() = password

    override fun getLastName() = confirmationCode

    /**
     * One-based position of the current step in the plan. With the five-step plan above and SURVEY
     * current, indexOf gives 3, so this returns 4. A step missing from the plan gives -1 + 1 = 0.
     */
    private val currentStepNumber: Int
        get() = completedSteps.indexOf(currentStep) + 1

    private val totalStepCount: Int
        get() = completedSteps.size

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The disposable is tied to the presenter's destroy. Progress callbacks wrap the survey
        // lookup, and the plan is built only after that lookup succeeds.
        addDestroyDisposable(
            prepareSurvey()
                .compose(
                    DelayedProgressSingleTransformer(
                        { viewState.showProgress() },
                        { viewState.hideProgress() }
                    )
                )
                .subscribe { surveyOptional ->
                    completedSteps.add(RegistrationStep.PHONE)
                    completedSteps.add(RegistrationStep.PHONE_CONFIRMATION)
                    // The password step is planned only when OTP login is off, the same condition
                    // submitPhone uses to open it.
                    if (!firebaseConfigProvider.isLoginWithOtpEnabled) {
                        completedSteps.add(RegistrationStep.PASSWORD)
                    }
                    // The survey step is planned only when prepareSurvey produced a survey.
                    if (surveyOptional.value != null) {
                        completedSteps.add(RegistrationStep.SURVEY)
                    }
                    completedSteps.add(RegistrationStep.NAME)
                    // currentStep is still null here, so PHONE becomes the router's new root and
                    // is not added to stepHistory.
                    showStep(RegistrationStep.PHONE)
                }
        )
    }

    /**
     * The same mapping builds screens for forward navigation and for backTo, so the back target is
     * always the screen built for that step.
     */
    private fun createStepScreen(registrationStep: RegistrationStep): Screen {
        return when (registrationStep) {
            RegistrationStep.PHONE -> screenFactoryContract.register(
                initialPhone,
                customTitle,
                customSubtitle,
                fromLogin
            )
            RegistrationStep.PHONE_CONFIRMATION -> screenFactoryContract.loadSurvey()
            RegistrationStep.PASSWORD -> screenFactoryContract.loadTerms()
            RegistrationStep.SURVEY -> screenFactoryContract.loadRegistrationOptions()
            RegistrationStep.NAME -> screenFactoryContract.loadSupportedCountries()
        }
    }

    private fun showStep(registrationStep: RegistrationStep) {
        val nextScreen = createStepScreen(registrationStep)
        // When a step is already shown, it is pushed onto stepHistory and the new screen is
        // stacked on top. On the first call the screen replaces the root instead.
        currentStep?.let { step ->
            stepHistory.add(step)
            innerRouter.navigateTo(nextScreen)
        } ?: innerRouter.newRootScreen(nextScreen)
        currentStep = registrationStep
        // Runs after currentStep is updated, so the text shows the new step's number against the
        // size of the plan.
        if (appConfigProvider.clientConfigDao.shouldShowRegistrationStepProgress) {
            viewState.setStepsText(
                strings.getFormattedNamed(
                    StringIds.STEPS_TEXT, mapOf(
                        "current_step" to currentStepNumber.toString(),
                        "total_step_count" to totalStepCount.toString()
                    )
                )
            )
        }
    }

    /**
     * Goes back to previousStep if one is given, otherwise to the most recent entry of
     * stepHistory.
     */
    private fun showPreviousStep(previousStep: RegistrationStep? = null) {
        val actualStep = previousStep ?: stepHistory.lastOrNull()
        // With no target and empty history the user is on the first step, so collected data is
        // cleared and the view closes with false and no name.
        if (actualStep == null) {
            submitCode(null)
            setPassword(null)
            phoneNumber = null
            survey = null
            viewState.closeView(false, null)
            return
        }
        val previousScreen = createStepScreen(actualStep)
        innerRouter.backTo(previousScreen)
        // Forget the target step and every step after it
        stepHistory.removeAll { it.ordinal >= actualStep.ordinal }
        // The trim has already removed the target step from history; the next showStep adds it
        // back when the user leaves it again. The trim compares enum ordinals, so it depends on
        // the flow order following RegistrationStep's declaration order.
        currentStep = actualStep
        if (appConfigProvider.clientConfigDao.shouldShowRegistrationStepProgress) {
            viewState.setStepsText(
                strings.getFormattedNamed(
                    StringIds.STEPS_TEXT, mapOf(
                        "current_step" to currentStepNumber.toString(),
                        "total_step_count" to totalStepCount.toString()
                    )
                )
            )
        }
    }

    fun onBackPressed() {
        // If navigating back from password step let's automatically head back to phone step
        // skipping the phone confirmation step
        if (currentStep == RegistrationStep.PASSWORD) {
            // The entered password is cleared before leaving, so a later visit to the step starts
            // empty.
            setPassword(null)
            showPreviousStep(RegistrationStep.PHONE)
        } else {
            showPreviousStep()
        }
    }

    override fun resetPhone() {
        showStep(RegistrationStep.PHONE_CONFIRMATION)
    }

    /**
     * With OTP login off the next step is PASSWORD. Otherwise it is SURVEY if it is in the plan,
     * else NAME.
     */
    override fun submitPhone() {
        if (!firebaseConfigProvider.isLoginWithOtpEnabled) {
            showStep(RegistrationStep.PASSWORD)
        } else {
            if (completedSteps.contains(RegistrationStep.SURVEY)) {
                showStep(RegistrationStep.SURVEY)
            } else {
                showStep(RegistrationStep.NAME)
            }
        }
    }

    /**
     * Also reached from submitPassword when no survey is held.
     */
    override fun finishSurvey() {
        showStep(RegistrationStep.NAME)
    }

    /**
     * Clears code, password and phone but keeps the survey, then returns to an earlier step
     * instead of pushing a new one.
     */
    override fun onNextClicked() {
        submitCode(null)
        setPassword(null)
        phoneNumber = null
        showPreviousStep(RegistrationStep.PHONE_CONFIRMATION)
    }

    /**
     * Checks the survey field rather than the plan; prepareSurvey stores the fetched survey in
     * that field.
     */
    override fun submitPassword() {
        if (survey != null)
            showStep(RegistrationStep.SURVEY)
        else {
            finishSurvey()
        }
    }

    /**
     * The user refresh runs in the background and its failure is only logged. The stored phone and
     * name are then cleared, and the view closes with true and the entered name.
     */
    override fun saveName(name: String) {
        addDestroyDisposable(
            authProvider
                .fetchCurrentUser()
                .subscribe(
                    {},
                    {
                        logError { "Failed to update user" }
                    }
                )
        )
        credentialsStorage.savePhone(null).subscribe()
        credentialsStorage.saveName(null).subscribe()
        submitCode(null)
        setPassword(null)
        phoneNumber = null
        survey = null
        this.viewState.closeView(true, name)
    }

    /**
     * Never emits an error: a failed submitted-check or fetch becomes an empty value, so the
     * subscriber in onFirstViewAttach needs no error branch. A survey already held is reused, and
     * an empty value is returned when either survey flag is off or the survey was already
     * submitted.
     */
    private fun prepareSurvey(): Single<OptionalValue<Survey>> {
        return if (survey != null) {
            Single.just(OptionalValue(survey))
        } else {
            if (
                !firebaseConfigProvider.isSurveyEnabled ||
                !appConfigProvider.clientConfigDao.isSurveyEnabledInRegistration
            ) {
                return Single.just(OptionalValue())
            }
            surveyProvider.isSurveySubmitted()
                .flatMap { isSubmitted ->
                    if (isSubmitted) {
                        Single.just(OptionalValue())
                    } else {
                        // A fetch error is replaced by an empty value before doOnSuccess runs, so
                        // the survey field is set to the result or to null.
                        surveyProvider.fetchSurvey()
                            .onErrorReturnItem(OptionalValue())
                            .doOnSuccess { surveyOptional -> survey = surveyOptional.value }
                    }
                }
                .onErrorReturnItem(OptionalValue())
        }
    }

    /**
     * The name is read from and saved to credentialsStorage; saveName clears it when the flow
     * completes.
     */
    override fun observeInput(): Single<String> {
        return credentialsStorage.getName()
    }

    override fun validateName(userName: String?): Completable {
        return credentialsStorage.saveName(userName)
    }

    /**
     * The phone is read from and saved to credentialsStorage, so an entered number persists
     * outside the presenter until saveName clears it.
     */
    override fun observeFabState(): Single<String> {
        return credentialsStorage.getPhone()
    }

    override fun requestVerificationCode(phone: String?): Completable {
        return credentialsStorage.savePhone(phone)
    }

    /**
     * Called with null to clear the code when the flow closes or restarts.
     */
    override fun submitCode(code: String?) {
        confirmationCode = code
    }

    override fun setPassword(password: String?) {
        this.password = password
    }
}
