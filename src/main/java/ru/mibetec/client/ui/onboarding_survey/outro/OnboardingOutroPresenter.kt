/*
 * Drives the final survey screen: on first attach it sets texts, logs the answers chosen for three
 * survey questions and hands the available services to the view. Finishing passes the
 * coordinator's getTitle value to the view as the user type; back goes to the coordinator's
 * onContinueClicked.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import codec.OnboardingSurveyStrings
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardingFinalScreenClosed
import ru.mibetec.model.analytics.events.OnboardingFinalScreenShown
import services.AvailableServicesProvider

class OnboardingOutroPresenter(
    private val coordinator: OnboardingOutroPresenterContract,
    private val strings: StringProvider,
    private val availableServicesProvider: AvailableServicesProvider,
) : BaseMoxyPresenter<OnboardingOutroView>() {

    fun onFinishClicked() {
        viewState.onOnBoardingSurveyFinished(coordinator.getTitle())
        Analytics.track(OnboardingFinalScreenClosed())
    }

    fun onBackPressed() = coordinator.onContinueClicked()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(OnboardingSurveyStrings.outroTitle))
        viewState.setActionButtonText(strings.getString(OnboardingSurveyStrings.outroActionButton))

        // Each answer is looked up by question code. A missing question or an unselected answer
        // yields null, which is logged as is, and getSurvey is called once per lookup.
        val forWhat = coordinator.getSurvey().questions.find { it.code == "for_what" }?.selectedAnswer?.code
        val productCategory = coordinator.getSurvey().questions.find { it.code == "product_category" }?.selectedAnswer?.code
        val clientSize = coordinator.getSurvey().questions.find { it.code == "client_size" }?.selectedAnswer?.code

        Analytics.track(OnboardingFinalScreenShown(forWhat, productCategory, clientSize))

        viewState.setAvailableDeliveryTypes(availableServicesProvider.getAvailableServices())
    }
}
