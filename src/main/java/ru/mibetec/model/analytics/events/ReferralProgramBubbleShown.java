package ru.mibetec.model.analytics.events;

/** Shown 'New! Invite friends and get money for it' bubble. */
public final class ReferralProgramBubbleShown extends Event {

  /**
   * Shared stateless instance for the bubble display.
   */
  public static final ReferralProgramBubbleShown instance = new ReferralProgramBubbleShown();

  private ReferralProgramBubbleShown() {
    super("referralProgram_bubble_shown", null, null, null, 14, null);
  }
}
