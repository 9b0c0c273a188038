/*
 * Sets a DetailOrderActivity's package-private app config field from outside, which isChatVisible
 * reads.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class DetailOrderActivityInjector {

  public static void injectAppConfig(DetailOrderActivity instance, AppConfigRepository appConfig) {
    instance.appConfig = appConfig;
  }
}
