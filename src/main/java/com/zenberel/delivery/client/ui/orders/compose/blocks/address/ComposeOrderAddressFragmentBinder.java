/*
 * Static injection helpers: each method writes one dependency straight into a field of the given
 * ComposeOrderAddressFragment, with no null checks, so those fields must be visible from this
 * package.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import settings.PermissionRouterHolder;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

public abstract class ComposeOrderAddressFragmentBinder {
    public static void setPresenter(ComposeOrderAddressFragment instance,
                                    PhoneFormatUtils phoneFormatUtils) {
        instance.phoneFormatUtils = phoneFormatUtils;
    }

    public static void setNavigator(ComposeOrderAddressFragment instance,
                                    Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    /**
     * Stores the PermissionRouterHolder as the fragment's systemSettingsNavigation.
     */
    public static void setResultListener(ComposeOrderAddressFragment instance,
                                         PermissionRouterHolder s) {
        instance.systemSettingsNavigation = s;
    }
}
