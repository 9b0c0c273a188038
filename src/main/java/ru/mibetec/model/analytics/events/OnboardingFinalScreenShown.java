package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The final screen with information about the product is displayed. */
public final class OnboardingFinalScreenShown extends Event {

  /**
   * The three client fields are sent under snake_case keys and may be null.
   */
  @AnalyticsParam("client_type")
  private final String clientType;

  @AnalyticsParam("client_vertical")
  private final String clientVertical;

  @AnalyticsParam("client_size")
  private final String clientSize;

  /**
   * @param clientType The customer type (from the previous user's answers).
   * @param clientVertical The customer's vertical (from the previous user's answers).
   * @param clientSize The customer's size (from the previous user's answers).
   */
  public OnboardingFinalScreenShown(
      String clientType, String clientVertical, String clientSize) {
    // Stores the answers unchanged; no null or empty check is made.
    super("onboarding_finalScreen_shown", null, null, null, 14, null);
    this.clientType = clientType;
    this.clientVertical = clientVertical;
    this.clientSize = clientSize;
  }

  public final String getClientSize() {
    return clientSize;
  }

  public final String getClientType() {
    return clientType;
  }

  public final String getClientVertical() {
    return clientVertical;
  }
}
