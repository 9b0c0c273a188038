/*
 * Shared analytics event menu_orders_tapped whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuOrdersTappedEvent extends Event {

  public static final MenuOrdersTappedEvent instance = new MenuOrdersTappedEvent();

  private MenuOrdersTappedEvent() {
    super(
        "menu_orders_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
