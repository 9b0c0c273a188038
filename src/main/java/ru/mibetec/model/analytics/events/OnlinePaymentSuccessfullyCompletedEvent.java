/*
 * Parameterless analytics event onlinePayment_successfully_completed whose system list holds only
 * FIREBASE. It has a public constructor rather than a shared instance.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OnlinePaymentSuccessfullyCompletedEvent extends Event {

  public OnlinePaymentSuccessfullyCompletedEvent() {
    super(
        "onlinePayment_successfully_completed",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
