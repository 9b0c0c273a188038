package ru.mibetec.model.analytics.events;

/** Close the final screen with information about the product and start the order form. */
public final class OnboardingFinalScreenClosed extends Event {
  /**
   * Public constructor, so each use allocates a new event even though it carries no parameters.
   */
  public OnboardingFinalScreenClosed() {
    super("onboarding_finalScreen_closed", null, null, null, 14, null);
  }
}
