/*
 * Analytics event profile_topUp_opened with one boolean parameter, email_requested, fixed at
 * construction.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class ProfileTopUpOpenedEvent extends Event {

  @AnalyticsParam("email_requested")
  private final boolean emailRequested;

  public ProfileTopUpOpenedEvent(boolean emailRequested) {
    // The optional base arguments are null, and the flag is stored only after super returns.
    super("profile_topUp_opened", null, null, null, 14, null);
    this.emailRequested = emailRequested;
  }

  public final boolean getEmailRequested() {
    return emailRequested;
  }
}
