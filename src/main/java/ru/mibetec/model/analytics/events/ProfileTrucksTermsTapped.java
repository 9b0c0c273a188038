/*
 * One shared "profile_trucks_terms_tapped" event; the private constructor prevents creating
 * further instances.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Trucks terms. */
public final class ProfileTrucksTermsTapped extends Event {

  public static final ProfileTrucksTermsTapped instance = new ProfileTrucksTermsTapped();

  private ProfileTrucksTermsTapped() {
    super("profile_trucks_terms_tapped", null, null, null, 14, null);
  }
}
