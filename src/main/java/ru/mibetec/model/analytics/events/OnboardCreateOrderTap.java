package ru.mibetec.model.analytics.events;

/**
 * Tap on the 'Create an order' button in the onboarding carousel.<br>
 * Firebase event name: 'onboard_create_order_tap'.
 */
public final class OnboardCreateOrderTap extends Event {

  /**
   * Shared stateless instance; the name matches the Firebase name in the doc comment.
   */
  public static final OnboardCreateOrderTap instance = new OnboardCreateOrderTap();

  private OnboardCreateOrderTap() {
    super("onboard_create_order_tap", null, null, null, 14, null);
  }
}
