/*
 * Parameterless analytics event trucks404_close_tapped whose system list holds only FIREBASE. A
 * new object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class Trucks404CloseTappedEvent extends Event {

  public Trucks404CloseTappedEvent() {
    super(
        "trucks404_close_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
