/*
 * Shared analytics event profile_aboutService_tapped with no parameters; all optional base
 * arguments are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileAboutServiceTappedEvent extends Event {

  public static final ProfileAboutServiceTappedEvent instance =
      new ProfileAboutServiceTappedEvent();

  private ProfileAboutServiceTappedEvent() {
    super("profile_aboutService_tapped", null, null, null, 14, null);
  }
}
