/*
 * Shared analytics event profile_aboutApp_tapped with no parameters; all optional base arguments
 * are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileAboutAppTappedEvent extends Event {

  public static final ProfileAboutAppTappedEvent instance = new ProfileAboutAppTappedEvent();

  private ProfileAboutAppTappedEvent() {
    super("profile_aboutApp_tapped", null, null, null, 14, null);
  }
}
