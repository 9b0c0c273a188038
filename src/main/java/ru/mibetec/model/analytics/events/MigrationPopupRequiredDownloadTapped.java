package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** Tap on the download button in the required migration popup. */
public final class MigrationPopupRequiredDownloadTapped extends Event {

  /**
   * Sent under the key "display_count", so renaming the field leaves the reported name unchanged.
   */
  @AnalyticsParam("display_count")
  private final int displayCount;

  /** @param displayCount A number of the popup display. */
  public MigrationPopupRequiredDownloadTapped(int displayCount) {
    // Passes no system list and mask 14, unlike the Firebase-only events that pass a list with
    // mask 10.
    super("migrationPopup_required_download_tapped", null, null, null, 14, null);
    this.displayCount = displayCount;
  }

  public final int getDisplayCount() {
    return displayCount;
  }
}
