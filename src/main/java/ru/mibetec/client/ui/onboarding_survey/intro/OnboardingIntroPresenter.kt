/*
 * Drives the intro screen: on first attach it loads four localized strings into the view and logs
 * a shown event, and each user action is handed to the coordinator contract.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import codec.OnboardingSurveyStrings
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardingEvents
import ru.mibetec.model.analytics.events.OnboardingStartScreenShownEvent
import ru.mibetec.model.analytics.events.OnboardingSkipTappedEvent

class OnboardingIntroPresenter(
    private val coordinator: OnboardingIntroPresenterContract,
    private val strings: StringProvider,
) : BaseMoxyPresenter<OnboardingIntroView>() {

    fun onSkipClicked() {
        coordinator.onSkipClicked()
        Analytics.track(OnboardingSkipTappedEvent())
    }

    fun onStartClicked() = coordinator.onSurveyButtonClicked()

    /**
     * Back is routed to the coordinator's onNextClicked, not to a skip or close action.
     */
    fun onBackPressed() = coordinator.onNextClicked()

    /**
     * Moxy calls this once per presenter, so the texts and the shown event are not repeated when
     * the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(OnboardingSurveyStrings.introTitle))
        viewState.setText(strings.getString(OnboardingSurveyStrings.introText))
        viewState.setToSurveyButtonText(strings.getString(OnboardingSurveyStrings.introToSurveyButton))
        viewState.setSkipButtonText(strings.getString(OnboardingSurveyStrings.introSkipButton))
        Analytics.track(OnboardingStartScreenShownEvent(OnboardingEvents.FlowType.SURVEY))
    }
}
