/*
 * One shared "profile_terms_tapped" event; the private constructor prevents creating further
 * instances.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Terms. */
public final class ProfileTermsTapped extends Event {

  public static final ProfileTermsTapped instance = new ProfileTermsTapped();

  private ProfileTermsTapped() {
    super("profile_terms_tapped", null, null, null, 14, null);
  }
}
