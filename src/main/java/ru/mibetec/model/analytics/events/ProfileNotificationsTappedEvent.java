/*
 * Shared analytics event profile_notifications_tapped with no parameters; all optional base
 * arguments are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileNotificationsTappedEvent extends Event {

  public static final ProfileNotificationsTappedEvent instance = new ProfileNotificationsTappedEvent();

  private ProfileNotificationsTappedEvent() {
    super("profile_notifications_tapped", null, null, null, 14, null);
  }
}
