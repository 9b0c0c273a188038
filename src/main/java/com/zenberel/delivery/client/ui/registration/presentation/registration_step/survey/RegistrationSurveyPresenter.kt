/*
 * Presents the survey step by keeping the working Survey and mirroring every change to the
 * coordinator. It starts from the coordinator's survey and shows it once on first view attach. The
 * next button is ACTIVE only while the survey reports complete. On next, it logs an analytics
 * event and then tells the coordinator the survey is finished.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import app.res.StringIds

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.survey.shared.SurveyStore
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationSegmentationSuccess
import ru.mibetec.model.survey.local.Survey

import strings.StringProvider

internal class RegistrationSurveyPresenter(
    private val strings: StringProvider,
    private val coordinator: SurveyStepActions
) : BaseMoxyPresenter<RegistrationSurveyView>(), SurveyStore {

    /**
     * Throws NullPointerException at construction if the coordinator has no survey yet.
     */
    private var survey = coordinator.getSurvey()!!

    override fun getSurvey() = survey

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSurvey(
            strings.getString(StringIds.surveyTitle),
            strings.getString(StringIds.surveyDescription),
            survey
        )
    }

    fun onResumed() {
        setSurvey(survey)
    }

    override fun setSurvey(survey: Survey) {
        this.survey = survey
        if (survey.isComplete()) {
            viewState.setFabButtonState(FabButtonState.ACTIVE)
        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }
        coordinator.setSurvey(survey)
    }

    fun onNextClicked() {
        // A null userType sends a null analytics value, and completeness is not rechecked here.
        val userType = survey.userType

        Analytics.track(
            RegistrationSegmentationSuccess(userType?.analyticsValue)
        )

        coordinator.finishSurvey()
    }
}
