/*
 * Shared analytics event menu_profile_tapped whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuProfileTappedEvent extends Event {

  public static final MenuProfileTappedEvent instance = new MenuProfileTappedEvent();

  private MenuProfileTappedEvent() {
    super(
        "menu_profile_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
