/*
 * Shared analytics event menu_newOrder_tapped whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuNewOrderTappedEvent extends Event {

  public static final MenuNewOrderTappedEvent instance = new MenuNewOrderTappedEvent();

  private MenuNewOrderTappedEvent() {
    super(
        "menu_newOrder_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
