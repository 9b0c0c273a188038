package ru.mibetec.model.analytics.events;

/**
 * Tap on the 'Next' button in the onboarding carousel 'onboard_next#_tap'.<br>
 * Firebase event name 'onboard_next#_tap'.
 */
public final class OnboardNextTap extends Event {

  /**
   * @param pageNumber The screen number (1, 2, 3 ...). Should be directly related to the
   *     'OnboardScreenDisplayed' event.
   */
  public OnboardNextTap(int pageNumber) {
    // Name is built per page, e.g. pageNumber 2 gives "onboard_next2_tap"; zero or negative values
    // are not rejected.
    super("onboard_next" + pageNumber + "_tap", null, null, null, 14, null);
  }
}
