/*
 * Sets an AddressSelectionFragment's presenter Provider by writing its presenterProvider field
 * directly, with no checks.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import javax.inject.Provider;

public abstract class AddressSelectionFragmentInjector {

    public static void injectProvider(AddressSelectionFragment instance, Provider<AddressSelectionPresenter> provider) {
        instance.presenterProvider = provider;
    }
}
