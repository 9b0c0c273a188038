package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The required migration popup was shown. */
public final class MigrationPopupRequiredShowed extends Event {

  /**
   * Reported as "display_count"; the value is stored as given, with no range check.
   */
  @AnalyticsParam("display_count")
  private final int displayCount;

  /** @param displayCount A number of the popup display. */
  public MigrationPopupRequiredShowed(int displayCount) {
    // Same event name shape as the download-tap event, with the same null arguments and mask 14.
    super("migrationPopup_required_showed", null, null, null, 14, null);
    this.displayCount = displayCount;
  }

  public final int getDisplayCount() {
    return displayCount;
  }
}
