/*
 * Assigns the supplied provider to the fragment's presenterProvider field; the method does nothing
 * else and returns nothing.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import javax.inject.Provider;

public abstract class ComposeOrderPaymentAddressFragmentInjector {

    public static void injectRouter(ComposeOrderPaymentAddressFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
