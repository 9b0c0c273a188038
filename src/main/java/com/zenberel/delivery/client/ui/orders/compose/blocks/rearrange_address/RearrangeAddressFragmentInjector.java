package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import provider.PresenterProvider;

/**
 * Sets the fragment's presenter provider field directly, so that field must stay non-private and
 * in this package.
 */
public abstract class RearrangeAddressFragmentInjector {

    public static void injectRouter(ComposeOrderRearrangeAddressFragment instance, PresenterProvider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
