/*
 * Parameterless analytics event onboarding_skip_tapped; every optional constructor argument is
 * null.
 */
package ru.mibetec.model.analytics.events;

public final class OnboardingSkipTappedEvent extends Event {

  public OnboardingSkipTappedEvent() {
    super("onboarding_skip_tapped", null, null, null, 14, null);
  }
}
