/*
 * Shared analytics event segmentation_opened whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class SegmentationOpenedEvent extends Event {

  public static final SegmentationOpenedEvent instance = new SegmentationOpenedEvent();

  private SegmentationOpenedEvent() {
    super(
        "segmentation_opened",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
