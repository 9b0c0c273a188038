/*
 * Shared analytics event segmentation_completed_as_person whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object of this
 * class.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class SegmentationCompletedAsPersonEvent extends Event {

  public static final SegmentationCompletedAsPersonEvent instance = new SegmentationCompletedAsPersonEvent();

  private SegmentationCompletedAsPersonEvent() {
    super(
        "segmentation_completed_as_person",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
