/*
 * Assigns the app config repository directly onto a LoginActivity field.
 */
package com.zenberel.delivery.client.login_ui;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class LoginActivityMembersInjector {
   public static void injectAppConfig(LoginActivity loginActivity, AppConfigRepository appConfig) {
      loginActivity.appConfigProvider = appConfig;
   }
}
