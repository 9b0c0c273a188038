/*
 * Shared analytics event menu_chat_tapped whose system list holds only
 * AnalyticsSystemType.FIREBASE. The private constructor makes instance the only object.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuChatTappedEvent extends Event {

  public static final MenuChatTappedEvent instance = new MenuChatTappedEvent();

  private MenuChatTappedEvent() {
    super(
        "menu_chat_tapped",
        null,
        CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
        null,
        10,
        null
    );
  }
}
