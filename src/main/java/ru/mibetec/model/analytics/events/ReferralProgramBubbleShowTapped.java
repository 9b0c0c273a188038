package ru.mibetec.model.analytics.events;

/** Tapped the 'Show' button on the 'New! Invite friends and get money for it' bubble. */
public final class ReferralProgramBubbleShowTapped extends Event {

  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final ReferralProgramBubbleShowTapped instance =
      new ReferralProgramBubbleShowTapped();

  private ReferralProgramBubbleShowTapped() {
    super("referralProgram_bubble_show_tapped", null, null, null, 14, null);
  }
}
