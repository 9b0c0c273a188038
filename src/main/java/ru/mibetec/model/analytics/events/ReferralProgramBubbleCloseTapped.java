package ru.mibetec.model.analytics.events;

/** Tapped the cross on the 'New! Invite friends and get money for it' bubble. */
public final class ReferralProgramBubbleCloseTapped extends Event {

  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final ReferralProgramBubbleCloseTapped instance =
      new ReferralProgramBubbleCloseTapped();

  private ReferralProgramBubbleCloseTapped() {
    super("referralProgram_bubble_close_tapped", null, null, null, 14, null);
  }
}
