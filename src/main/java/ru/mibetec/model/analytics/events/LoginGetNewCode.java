package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Tap on the 'Get a new code' button.<br>
 * Firebase event name: 'login_get_new_code'
 */
public final class LoginGetNewCode extends Event {
  /**
   * Shared instance; sent only to Firebase, the explicit system list paired with mask 10.
   */
  public static final LoginGetNewCode instance = new LoginGetNewCode();

  private LoginGetNewCode() {
    super("login_get_new_code", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
  }
}
