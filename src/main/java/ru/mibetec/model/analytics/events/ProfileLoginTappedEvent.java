/*
 * Shared analytics event profile_login_tapped with no parameters; all optional base arguments are
 * null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileLoginTappedEvent extends Event {

  public static final ProfileLoginTappedEvent instance = new ProfileLoginTappedEvent();

  private ProfileLoginTappedEvent() {
    super("profile_login_tapped", null, null, null, 14, null);
  }
}
