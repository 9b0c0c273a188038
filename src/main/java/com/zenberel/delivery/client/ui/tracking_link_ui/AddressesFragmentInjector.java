/*
 * Sets an addresses fragment's presenter provider field to the provider passed in.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import javax.inject.Provider;

public abstract class AddressesFragmentInjector {
    public static void injectProvider(AddressesFragment instance, Provider provider) {
        instance.presenterProvider = provider;
    }
}
