/*
 * Analytics event migrationPopup_required_chat_tapped with one int parameter, display_count, taken
 * unchanged from the constructor.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class MigrationPopupRequiredChatTappedEvent extends Event {

  @AnalyticsParam("display_count")
  private final int displayCount;

  public MigrationPopupRequiredChatTappedEvent(int displayCount) {
    super("migrationPopup_required_chat_tapped", null, null, null, 14, null);
    // There is no range check, so zero or negative counts are stored as given.
    this.displayCount = displayCount;
  }

  public final int getDisplayCount() {
    return displayCount;
  }
}
