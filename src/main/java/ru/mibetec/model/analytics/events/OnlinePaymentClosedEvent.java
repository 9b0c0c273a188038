/*
 * Parameterless analytics event onlinePayment_closed whose system list holds only FIREBASE. It has
 * a public constructor rather than a shared instance.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OnlinePaymentClosedEvent extends Event {

  public OnlinePaymentClosedEvent() {
    super(
        "onlinePayment_closed",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
