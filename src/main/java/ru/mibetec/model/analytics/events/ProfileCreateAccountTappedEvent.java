/*
 * Shared analytics event profile_createAccount_tapped with no parameters; all optional base
 * arguments are null, and only instance exists.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileCreateAccountTappedEvent extends Event {

  public static final ProfileCreateAccountTappedEvent instance =
      new ProfileCreateAccountTappedEvent();

  private ProfileCreateAccountTappedEvent() {
    super("profile_createAccount_tapped", null, null, null, 14, null);
  }
}
