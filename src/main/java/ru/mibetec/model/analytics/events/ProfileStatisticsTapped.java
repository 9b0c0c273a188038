/*
 * One shared "profile_statistics_tapped" event; the private constructor prevents creating any
 * further instances.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Statistics. */
public final class ProfileStatisticsTapped extends Event {

  public static final ProfileStatisticsTapped instance = new ProfileStatisticsTapped();

  private ProfileStatisticsTapped() {
    super("profile_statistics_tapped", null, null, null, 14, null);
  }
}
