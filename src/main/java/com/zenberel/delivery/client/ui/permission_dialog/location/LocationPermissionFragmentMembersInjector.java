/*
 * Assigns the given PermissionRouterHolder to a LocationPermissionFragment's
 * systemSettingsNavigation field, which must be non-private for this write to compile.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import settings.PermissionRouterHolder;

public abstract class LocationPermissionFragmentMembersInjector {
    public static void injectPresenter(LocationPermissionFragment instance, PermissionRouterHolder systemSettingsNavigation) {
        instance.systemSettingsNavigation = systemSettingsNavigation;
    }
}
