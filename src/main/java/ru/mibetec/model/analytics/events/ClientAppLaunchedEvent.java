/*
 * Analytics event named client_app_launched, with one boolean parameter saying whether the launch
 * is the first.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class ClientAppLaunchedEvent extends Event {

  @AnalyticsParam("is_first_launch")
  private final boolean isFirstLaunch;

  public ClientAppLaunchedEvent(boolean isFirstLaunch) {
    super(
        "client_app_launched",
        MapsKt.mapOf(
            TuplesKt.to(AnalyticsSystemType.MINDBOX, "client-app-launched")
        ),
        null,
        null,
        12,
        null
    );
    this.isFirstLaunch = isFirstLaunch;
  }

  public final boolean isFirstLaunch() {
    return isFirstLaunch;
  }
}
