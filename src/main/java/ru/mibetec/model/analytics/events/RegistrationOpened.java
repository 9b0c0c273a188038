/*
 * One shared "registration_opened" event, created at class initialization; the private constructor
 * blocks other instances.
 */
package ru.mibetec.model.analytics.events;

/** The registration screen was opened. */
public final class RegistrationOpened extends Event {

  public static final RegistrationOpened instance = new RegistrationOpened();

  private RegistrationOpened() {
    super("registration_opened", null, null, null, 14, null);
  }
}
