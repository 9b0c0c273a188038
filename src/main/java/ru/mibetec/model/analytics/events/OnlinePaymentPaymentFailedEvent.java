/*
 * Parameterless analytics event onlinePayment_payment_failed whose system list holds only
 * FIREBASE. It has a public constructor rather than a shared instance.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OnlinePaymentPaymentFailedEvent extends Event {

  public OnlinePaymentPaymentFailedEvent() {
    super(
        "onlinePayment_payment_failed",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
