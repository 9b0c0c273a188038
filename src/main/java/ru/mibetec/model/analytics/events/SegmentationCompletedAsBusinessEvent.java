/*
 * Shared analytics event segmentation_completed_as_business whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object of this
 * class.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class SegmentationCompletedAsBusinessEvent extends Event {

  public static final SegmentationCompletedAsBusinessEvent instance = new SegmentationCompletedAsBusinessEvent();

  private SegmentationCompletedAsBusinessEvent() {
    super(
        "segmentation_completed_as_business",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
