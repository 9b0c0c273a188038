/*
 * Static setter that writes an AppConfigRepository into RegistrationActivity's appConfigProvider
 * field, with no null check.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class RegistrationActivityMembers {
  public static void injectAppConfig(RegistrationActivity instance,
      AppConfigRepository appConfig) {
    instance.appConfigProvider = appConfig;
  }
}
