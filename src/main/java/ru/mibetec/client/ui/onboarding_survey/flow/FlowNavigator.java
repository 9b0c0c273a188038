package ru.mibetec.client.ui.onboarding_survey.flow;

import network.NetworkRequest2;

/**
 * Each screen of the onboarding flow is exposed as a NetworkRequest2 the flow can navigate to.
 */
public interface FlowNavigator {
  NetworkRequest2 getIntroScreen();
  NetworkRequest2 getSurveyScreen();
  NetworkRequest2 getOutroScreen();
}
