package ru.mibetec.model.analytics.events;

/** Tapped somewhere on the screen except the 'New! Invite friends and get money for it' bubble. */
public final class ReferralProgramBubbleOutsideZoneTapped extends Event {

  /**
   * Shared stateless instance; the private constructor prevents others.
   */
  public static final ReferralProgramBubbleOutsideZoneTapped instance =
      new ReferralProgramBubbleOutsideZoneTapped();

  private ReferralProgramBubbleOutsideZoneTapped() {
    super("referralProgram_bubbleOutsideZone_tapped", null, null, null, 14, null);
  }
}
