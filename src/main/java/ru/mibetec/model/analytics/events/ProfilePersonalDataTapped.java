/*
 * Single shared "profile_personalData_tapped" event; its private constructor keeps every caller on
 * this one instance.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Personal data. */
public final class ProfilePersonalDataTapped extends Event {

  public static final ProfilePersonalDataTapped instance = new ProfilePersonalDataTapped();

  private ProfilePersonalDataTapped() {
    super("profile_personalData_tapped", null, null, null, 14, null);
  }
}
