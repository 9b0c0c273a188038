package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import provider.PresenterProvider;

/**
 * Sets the fragment's presenter provider field directly, so that field must stay non-private and
 * in this package.
 */
public abstract class ComposeOrderPaymentAddressFragmentInjector {

    public static void injectRouter(ComposeOrderPaymentAddressFragment instance, PresenterProvider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
