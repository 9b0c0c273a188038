/*
 * Single shared "profile_referralProgram_tapped" event, created once at class initialization and
 * reused by every caller.
 */
package ru.mibetec.model.analytics.events;

/** Profile -> Referral program. */
public final class ProfileReferralProgramTapped extends Event {

  public static final ProfileReferralProgramTapped instance = new ProfileReferralProgramTapped();

  private ProfileReferralProgramTapped() {
    super("profile_referralProgram_tapped", null, null, null, 14, null);
  }
}
