/*
 * Parameterless analytics event trucks404_opened whose system list holds only FIREBASE. A new
 * object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class Trucks404OpenedEvent extends Event {

  public Trucks404OpenedEvent() {
    super(
        "trucks404_opened",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
