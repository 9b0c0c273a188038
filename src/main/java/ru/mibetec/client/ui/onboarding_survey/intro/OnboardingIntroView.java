/*
 * Lists the text the intro screen shows: the skip and survey button labels, the title and the
 * body.
 */
package ru.mibetec.client.ui.onboarding_survey.intro;

import moxy.MvpView;

public interface OnboardingIntroView extends MvpView {
  void setSkipButtonText(String text);
  void setToSurveyButtonText(String text);
  void setTitle(String text);
  void setText(String text);
}
