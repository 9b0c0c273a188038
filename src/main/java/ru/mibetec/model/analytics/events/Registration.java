/*
 * Defines a single registration event. The private constructor lets only the shared instance
 * exist, and that instance hands Event the name, the list of target systems and fixed values for
 * the remaining arguments.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Sent only upon registration.<br>
 * Firebase event name: 'registration'
 */
public final class Registration extends Event {
  /**
   * Shared instance targeting four systems (Firebase, Facebook, chat and Adjust), unlike the
   * single-system login events.
   */
  public static final Registration instance = new Registration();

  /**
   * The constructor is private, so code outside this class cannot create a second instance.
   */
  private Registration() {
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
