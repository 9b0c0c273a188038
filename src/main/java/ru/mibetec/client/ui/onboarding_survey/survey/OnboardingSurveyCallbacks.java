/*
 * Lists the hooks the survey step calls on its host: finish, back, and getting or showing a
 * Survey.
 */
package ru.mibetec.client.ui.onboarding_survey.survey;

import ru.mibetec.model.survey.local.Survey;

public interface OnboardingSurveyCallbacks {
  void onFinishClicked();
  Survey getSurvey();
  void onBackPressed();
  void showSurvey(Survey survey);
}
