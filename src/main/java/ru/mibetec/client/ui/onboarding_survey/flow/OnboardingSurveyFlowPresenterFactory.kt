/*
 * Builds the flow presenter, taking its inner router from the given fragment's component and
 * passing the navigator, survey provider and strings through as they are.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import di.BaseFactory
import ru.mibetec.model.survey.SurveyProvider
import strings.StringProvider

class OnboardingSurveyFlowModule : BaseFactory() {

    fun createPresenter(
        fragment: OnboardingSurveyFlowFragment,
        screenFactory: FlowNavigator,
        surveyProvider: SurveyProvider,
        strings: StringProvider,
    ): OnboardingSurveyFlowPresenter = OnboardingSurveyFlowPresenter(
        innerRouter = fragment.component.router,
        screenFactory = screenFactory,
        surveyProvider = surveyProvider,
        strings = strings,
    )
}
