package ru.mibetec.client.ui.onboarding_survey.flow

import factory.BaseFactory
import ru.mibetec.model.survey.SurveyProvider
import app.translations.StringProvider

class OnboardingSurveyFlowPresenterFactory : BaseFactory() {

    /**
     * fragment.component must be available here, because the inner router is taken from it.
     */
    fun createPresenter(
        fragment: OnboardingSurveyFlowFragment,
        screenFactory: FlowNavigator,
        surveyProvider: SurveyProvider,
        strings: StringProvider,
    ): OnboardingSurveyFlowPresenter = OnboardingSurveyFlowPresenter(
        innerRouter = fragment.component.b(),
        screenFactory = screenFactory,
        surveyProvider = surveyProvider,
        strings = strings,
    )
}
