/*
 * Lists the actions the intro presenter handles: skip, go to survey, and next.
 */
package ru.mibetec.client.ui.onboarding_survey.intro;

public interface OnboardingIntroPresenterContract {
  void onSkipClicked();

  void onSurveyButtonClicked();

  void onNextClicked();
}
