/*
 * Parameterless analytics event onlinePayment_opened whose system list holds only FIREBASE. It has
 * a public constructor rather than a shared instance.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OnlinePaymentOpenedEvent extends Event {

  public OnlinePaymentOpenedEvent() {
    super(
        "onlinePayment_opened",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
