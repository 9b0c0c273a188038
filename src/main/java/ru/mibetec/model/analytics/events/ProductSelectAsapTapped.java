/*
 * Builds the "productSelect_asap_tapped" event for Firebase; each call to the public constructor
 * makes a new object rather than reusing a shared instance.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * 'ASAP' tap.<br>
 * Firebase event name: 'productSelect_asap_tapped'
 */
public final class ProductSelectAsapTapped extends Event {
  public ProductSelectAsapTapped() {
    super("productSelect_asap_tapped", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
