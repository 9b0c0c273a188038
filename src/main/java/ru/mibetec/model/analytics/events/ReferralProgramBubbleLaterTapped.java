package ru.mibetec.model.analytics.events;

/** Tap on the 'Show later' button on the 'New! Invite friends and get money for it' bubble. */
public final class ReferralProgramBubbleLaterTapped extends Event {

  /**
   * Shared stateless instance; reuse it rather than constructing new events.
   */
  public static final ReferralProgramBubbleLaterTapped instance =
      new ReferralProgramBubbleLaterTapped();

  private ReferralProgramBubbleLaterTapped() {
    super("referralProgram_bubble_later_tapped", null, null, null, 14, null);
  }
}
