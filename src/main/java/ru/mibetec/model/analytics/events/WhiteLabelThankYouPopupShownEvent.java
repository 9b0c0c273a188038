/*
 * Parameterless analytics event whiteLabelThankYouPopup_shown whose system list holds only
 * FIREBASE. A new object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class WhiteLabelThankYouPopupShownEvent extends Event {

  public WhiteLabelThankYouPopupShownEvent() {
    super(
        "whiteLabelThankYouPopup_shown",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
