/*
 * Screen contract for the survey step: display a survey with its title and subtitle, and update
 * the floating action button state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

import ru.mibetec.model.survey.local.Survey;

public interface RegistrationSurveyView extends MvpView {
  void showSurvey(String title, String subtitle, Survey survey);

  void setFabButtonState(FabButtonState fabState);
}
