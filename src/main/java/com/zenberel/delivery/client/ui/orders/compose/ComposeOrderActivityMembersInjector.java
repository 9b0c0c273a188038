/*
 * Copies an already-built AppConfigRepository into the activity's appConfigProvider field during
 * member injection of ComposeOrderActivity.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class ComposeOrderActivityMembersInjector {
    public static void injectAppConfigProvider(
            ComposeOrderActivity instance, AppConfigRepository appConfigProvider) {
        instance.appConfigProvider = appConfigProvider;
    }
}
