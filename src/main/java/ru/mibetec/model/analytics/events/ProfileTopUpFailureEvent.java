/*
 * Parameterless analytics event profile_topUp_failure; its optional arguments are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpFailureEvent extends Event {

  public ProfileTopUpFailureEvent() {
    super("profile_topUp_failure", null, null, null, 14, null);
  }
}
