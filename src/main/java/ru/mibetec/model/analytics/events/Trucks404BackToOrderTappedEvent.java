/*
 * Parameterless analytics event trucks404_backToOrder_tapped whose system list holds only
 * FIREBASE. A new object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class Trucks404BackToOrderTappedEvent extends Event {

  public Trucks404BackToOrderTappedEvent() {
    super(
        "trucks404_backToOrder_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
