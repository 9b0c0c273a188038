/*
 * Analytics event migrationPopup_announced_showed with one int parameter, display_count, taken
 * unchanged from the constructor.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class MigrationPopupAnnouncedShowedEvent extends Event {

  @AnalyticsParam("display_count")
  private final int displayCount;

  public MigrationPopupAnnouncedShowedEvent(int displayCount) {
    super("migrationPopup_announced_showed", null, null, null, 14, null);
    // There is no range check, so zero or negative counts are stored as given.
    this.displayCount = displayCount;
  }

  public final int getDisplayCount() {
    return displayCount;
  }
}
