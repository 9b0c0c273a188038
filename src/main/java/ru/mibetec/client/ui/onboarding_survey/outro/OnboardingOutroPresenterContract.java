package ru.mibetec.client.ui.onboarding_survey.outro;

import ru.mibetec.model.survey.local.Survey;

/**
 * What the outro presenter needs from its host: the title, the survey, and the continue action.
 */
public interface OnboardingOutroPresenterContract {
  String getTitle();
  void onContinueClicked();
  Survey getSurvey();
}
