package ru.mibetec.model.analytics.events;

/**
 * Tap on the 'Skip' button in the onboarding carousel.<br>
 * Firebase event name 'onboard_skip#_button_tap'.
 */
public final class OnboardSkipButtonTap extends Event {

  /**
   * @param pageNumber The screen number (1, 2, 3 ...). Should be directly related to the
   *     'OnboardScreenDisplayed' event.
   */
  public OnboardSkipButtonTap(int pageNumber) {
    // The name embeds the page, e.g. pageNumber 1 gives "onboard_skip1_button_tap".
    super("onboard_skip" + pageNumber + "_button_tap", null, null, null, 14, null);
  }
}
