/*
 * Password-step contract: read the first name, get or replace the survey, and set and submit the
 * password.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import ru.mibetec.model.survey.local.Survey;

public interface PasswordStepActions {
    String getFirstName();

    Survey getSurvey();

    void setSurvey(Survey survey);

    void submitPassword();

    void setPassword(String password);
}
