/*
 * Parameterless analytics event productSelect_opened whose system list holds only FIREBASE. A new
 * object is built per use.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class ProductSelectOpenedEvent extends Event {

  public ProductSelectOpenedEvent() {
    super(
        "productSelect_opened",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
