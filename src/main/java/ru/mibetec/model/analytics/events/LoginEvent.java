/*
 * Holds one shared "login" analytics event, built with a one-element list naming only the Firebase
 * system.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class LoginEvent extends Event {
  public static final LoginEvent instance = new LoginEvent();

  private LoginEvent() {
    super("login", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
