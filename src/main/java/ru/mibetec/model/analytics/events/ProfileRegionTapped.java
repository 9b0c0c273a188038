/*
 * One shared "profile_region_tapped" event; the private constructor prevents creating further
 * instances.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Region. */
public final class ProfileRegionTapped extends Event {

  public static final ProfileRegionTapped instance = new ProfileRegionTapped();

  private ProfileRegionTapped() {
    super("profile_region_tapped", null, null, null, 14, null);
  }
}
