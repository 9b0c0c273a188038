package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Receiving a code from a server.<br>
 * Firebase event name: 'login_silent'
 */
public final class LoginSilent extends Event {

  /**
   * Shared instance sent to Firebase only, through the explicit system list with mask 10.
   */
  public static final LoginSilent instance = new LoginSilent();

  private LoginSilent() {
    super("login_silent", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
