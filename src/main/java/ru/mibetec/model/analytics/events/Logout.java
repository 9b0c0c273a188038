/*
 * Holds one shared "logout" event for the Firebase system; the private constructor means every
 * caller uses the same object, created at class initialization.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * User logged out.<br>
 * Firebase event name: 'logout'
 */
public final class Logout extends Event {

  public static final Logout instance = new Logout();

  private Logout() {
    super("logout", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
