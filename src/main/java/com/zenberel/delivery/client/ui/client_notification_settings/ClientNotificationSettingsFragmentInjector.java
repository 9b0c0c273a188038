/*
 * Static setters that hand a ClientNotificationSettingsFragment its presenter provider and its
 * string provider.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import javax.inject.Provider;

import strings.StringProvider;

public abstract class ClientNotificationSettingsFragmentInjector {
    public static void injectDependency(ClientNotificationSettingsFragment target, Provider<ClientNotificationSettingsPresenter> presenterProvider){
        target.presenterProvider=presenterProvider;
    }
    /**
     * The StringProvider passed as analytics is stored in the fragment's resourcesWrapper field.
     */
    public static void injectAnalytics(ClientNotificationSettingsFragment target, StringProvider analytics){
        target.resourcesWrapper=analytics;
    }
}
