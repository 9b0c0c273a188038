/*
 * Shared analytics event rating_sent whose system list names two targets,
 * AnalyticsSystemType.FIREBASE and AnalyticsSystemType.CHAT, in that order.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class RatingSentEvent extends Event {

  public static final RatingSentEvent instance = new RatingSentEvent();

  private RatingSentEvent() {
    super(
        "rating_sent",
        null,
        CollectionsKt.listOf(
            new AnalyticsSystemType[]{
                AnalyticsSystemType.FIREBASE,
                AnalyticsSystemType.CHAT
            }
        ),
        null,
        10,
        null
    );
  }
}
