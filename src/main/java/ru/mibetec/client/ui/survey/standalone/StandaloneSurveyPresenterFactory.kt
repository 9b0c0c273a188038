/*
 * Builds a StandaloneSurveyPresenter from the survey provider and string provider that the caller
 * passes in.
 */
package ru.mibetec.client.ui.survey.standalone

import strings.StringProvider
import ru.mibetec.model.survey.SurveyProvider

class StandaloneSurveyPresenterFactory {

    fun createPresenter(
        fragment: StandaloneSurveyFragment,
        surveyProvider: SurveyProvider,
        strings: StringProvider
    ): StandaloneSurveyPresenter {
        return StandaloneSurveyPresenter(surveyProvider, strings)
    }
}
