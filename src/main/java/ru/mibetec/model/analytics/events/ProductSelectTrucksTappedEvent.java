/*
 * Parameterless analytics event productSelect_trucks_tapped whose system list holds only FIREBASE.
 * A new object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class ProductSelectTrucksTappedEvent extends Event {

  public ProductSelectTrucksTappedEvent() {
    super(
        "productSelect_trucks_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
