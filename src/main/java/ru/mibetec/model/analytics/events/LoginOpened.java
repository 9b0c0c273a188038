package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * The input screen has opened.<br>
 * Firebase event name: 'login_opened'
 */
public final class LoginOpened extends Event {
  /**
   * Shared instance; the list restricts it to Firebase and goes with mask 10, not 14.
   */
  public static final LoginOpened instance = new LoginOpened();

  private LoginOpened() {
    super("login_opened", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
