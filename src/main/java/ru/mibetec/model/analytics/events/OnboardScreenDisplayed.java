package ru.mibetec.model.analytics.events;

/**
 * The onboarding carousel screen was displayed.<br>
 * Firebase event name: 'onboard_screen#_displayed'.
 */
public final class OnboardScreenDisplayed extends Event {

  /**
   * @param pageNumber The screen number (1, 2, 3 ...). Should be directly related to the
   *     'OnboardNextTap' event.
   */
  public OnboardScreenDisplayed(int pageNumber) {
    // pageNumber 3 yields "onboard_screen3_displayed"; keep numbering consistent with
    // OnboardNextTap.
    super("onboard_screen" + pageNumber + "_displayed", null, null, null, 14, null);
  }
}
