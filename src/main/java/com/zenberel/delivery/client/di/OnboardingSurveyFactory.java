/*
 * Provides a FlowNavigator taken from UiModule.provideOnboardingSurveyFlow. The module comes in
 * through create or the constructor and is the only state this factory keeps.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Preconditions;

import ru.mibetec.client.ui.onboarding_survey.flow.FlowNavigator;

public final class OnboardingSurveyFactory implements dagger.internal.Factory {
  private final UiModule component;

  public OnboardingSurveyFactory(UiModule component) {
    this.component = component;
  }

  public static OnboardingSurveyFactory create(UiModule component) {
    return new OnboardingSurveyFactory(component);
  }

  public static FlowNavigator provideOnboardingSurvey(UiModule component) {
    // The onboarding flow is returned as FlowNavigator; every get call asks UiModule again.
    return Preconditions.checkNotNullFromProvides(component.provideOnboardingSurveyFlow());
  }

  /**
   * Delegates to the static method, so a direct call and an injected lookup behave alike.
   */
  @Override
  public FlowNavigator get() {
    return provideOnboardingSurvey(component);
  }
}
