/*
 * Gives a OneDeliveryAddressMessageFragment its presenter provider by assigning the fragment's
 * presenterProvider field directly.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import javax.inject.Provider;

public abstract class OneDeliveryAddressMessageFragmentInjector {
    public static void injectProvider(OneDeliveryAddressMessageFragment instance, Provider<OneDeliveryAddressMessagePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
