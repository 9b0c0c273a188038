/*
 * Survey step operations: read or replace the current survey, and finish it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import ru.mibetec.model.survey.local.Survey;

public interface SurveyStepActions {
    Survey getSurvey();

    void setSurvey(Survey survey);

    void finishSurvey();
}
