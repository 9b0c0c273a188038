/*
 * Shared analytics event profile_notificationCenter_tapped with no parameters; all optional base
 * arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileNotificationCenterTappedEvent extends Event {

  public static final ProfileNotificationCenterTappedEvent instance =
      new ProfileNotificationCenterTappedEvent();

  private ProfileNotificationCenterTappedEvent() {
    super("profile_notificationCenter_tapped", null, null, null, 14, null);
  }
}
