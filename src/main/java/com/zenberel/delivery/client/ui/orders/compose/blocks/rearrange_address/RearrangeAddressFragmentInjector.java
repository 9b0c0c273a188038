/*
 * Assigns the supplied provider to a rearrange-address fragment's presenterProvider field, with no
 * null check or other work.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import javax.inject.Provider;

public abstract class RearrangeAddressFragmentInjector {

    public static void injectRouter(ComposeOrderRearrangeAddressFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
