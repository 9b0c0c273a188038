/*
 * Parameterless analytics event profile_topUp_email_added; its optional arguments are null.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpEmailAddedEvent extends Event {

  public ProfileTopUpEmailAddedEvent() {
    super("profile_topUp_email_added", null, null, null, 14, null);
  }
}
