/*
 * Gives the Cicerone screens for the flow's intro, survey and outro steps.
 */
package ru.mibetec.client.ui.onboarding_survey.flow;

import com.github.terrakok.cicerone.Screen;

public interface FlowNavigator {
  Screen getIntroScreen();
  Screen getSurveyScreen();
  Screen getOutroScreen();
}
