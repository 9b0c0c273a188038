/*
 * Stores the given PermissionRouterHolder in a NotificationPermissionFragment's
 * systemSettingsNavigation field, so the fragment gets that object from the caller of this static
 * setter.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import settings.PermissionRouterHolder;

public abstract class NotificationPermissionFragmentMembersInjector {
    public static void injectPresenter(
        NotificationPermissionFragment instance,
        PermissionRouterHolder systemSettingsNavigation) {

        instance.systemSettingsNavigation = systemSettingsNavigation;
    }
}
