/*
 * Shared analytics event registration_silent whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class RegistrationSilentEvent extends Event {

  public static final RegistrationSilentEvent instance = new RegistrationSilentEvent();

  private RegistrationSilentEvent() {
    super(
        "registration_silent",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
