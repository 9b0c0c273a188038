/*
 * Shared analytics event profile_logout_tapped with no parameters; all optional base arguments are
 * null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileLogoutTappedEvent extends Event {

  public static final ProfileLogoutTappedEvent instance = new ProfileLogoutTappedEvent();

  private ProfileLogoutTappedEvent() {
    super("profile_logout_tapped", null, null, null, 14, null);
  }
}
