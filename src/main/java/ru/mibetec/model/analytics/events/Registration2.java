package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Sent only upon registration.<br>
 * Firebase event name: 'registration'
 */
public final class Registration2 extends Event {
  /**
   * Shared instance targeting four systems (Firebase, Facebook, chat and Adjust), unlike the
   * single-system login events.
   */
  public static final Registration2 instance = new Registration2();

  private Registration2() {
    super(
        "registration",
        null,
        CollectionsKt.listOf(
            new AnalyticsSystemType[] {
              AnalyticsSystemType.FIREBASE,
              AnalyticsSystemType.FACEBOOK,
              AnalyticsSystemType.CHAT,
              AnalyticsSystemType.ADJUST
            }),
        null,
        10,
        null);
  }
}
