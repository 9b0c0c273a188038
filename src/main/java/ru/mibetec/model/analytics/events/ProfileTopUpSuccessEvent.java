/*
 * Parameterless analytics event profile_topUp_success; its optional arguments are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpSuccessEvent extends Event {

  public ProfileTopUpSuccessEvent() {
    super("profile_topUp_success", null, null, null, 14, null);
  }
}
