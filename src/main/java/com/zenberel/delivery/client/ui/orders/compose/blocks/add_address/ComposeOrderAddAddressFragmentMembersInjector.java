/*
 * Sets the fragment's presenterProvider field to the given Provider; no presenter is created here.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import javax.inject.Provider;

public abstract class ComposeOrderAddAddressFragmentMembersInjector {
    public static void injectPresenterProvider(
            ComposeOrderAddAddressFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
