/*
 * Drives the intro, survey and outro screens of the survey flow on the inner router, acting as the
 * contract and callbacks for all three. On first attach it takes the current survey from
 * SurveyProvider, stores it and opens the intro as the root screen. Screens then read the shared
 * survey field through getSurvey, and showSurvey replaces that field.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import app.logging.logDefault
import moxy.MvpView
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroPresenterContract
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenterContract
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyCallbacks
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.local.Survey
import strings.StringProvider

class OnboardingSurveyFlowPresenter(
    innerRouter: com.github.terrakok.cicerone.Router,
    private val screenFactory: FlowNavigator,
    private val surveyProvider: SurveyProvider,
    private val strings: StringProvider,
) :
    BaseMoxyFlowPresenter<MvpView>(innerRouter),
    OnboardingIntroPresenterContract,
    OnboardingSurveyCallbacks,
    OnboardingOutroPresenterContract {

    /**
     * Reading it before onFirstViewAttach or showSurvey assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var survey: Survey

    override fun getSurvey() = survey

    /**
     * Returns null when the survey has no userType.
     */
    override fun getTitle(): String? = this.survey.userType?.surveyCode

    override fun onContinueClicked() {
        // Closes the whole flow chain, unlike the back and skip handlers, which only exit.
        this.innerRouter.finishChain()
    }

    override fun onSurveyButtonClicked() {
        innerRouter.navigateTo(this.screenFactory.getSurveyScreen())
    }

    /** Back on the first screen leaves the flow. */
    override fun onNextClicked() {
        this.innerRouter.finishChain()
    }

    override fun onBackPressed() {
        this.innerRouter.exit()
    }

    override fun onSkipClicked() {
        this.innerRouter.exit()
    }

    override fun onFinishClicked() {
        // Finishing the survey opens the outro on top of the current stack.
        innerRouter.navigateTo(this.screenFactory.getOutroScreen())
    }

    override fun showSurvey(survey: Survey) {
        this.survey = survey
    }

    override fun onFirstViewAttach() {
        val oldSurvey = this.surveyProvider.getCurrentSurvey()
        // Without a current survey, innerRouter.finishChain() is called and the method returns before
        // super.onFirstViewAttach, so survey stays unassigned.
        if (oldSurvey == null) {
            logDefault { "Missing survey in SurveyProvider" }
            this.innerRouter.finishChain()
            return
        }

        this.survey = oldSurvey

        // Runs only after survey is assigned and before the intro becomes the root screen.
        super.onFirstViewAttach()

        innerRouter.newRootScreen(this.screenFactory.getIntroScreen())
    }
}
