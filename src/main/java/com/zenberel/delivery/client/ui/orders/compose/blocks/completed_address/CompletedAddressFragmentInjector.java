/*
 * Writes a presenter Provider straight into the completed address fragment's field. This call
 * creates no presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import javax.inject.Provider;

public abstract class CompletedAddressFragmentInjector {

    public static void injectDependency(
        ComposeOrderCompletedAddressFragment fragment, Provider presenterProvider
    ) {
        fragment.presenterProvider = presenterProvider;
    }

}
