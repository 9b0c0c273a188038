/*
 * Writes a presenter Provider straight into the cargo dimensions fragment's field. This call
 * creates no presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import javax.inject.Provider;

public abstract class CargoDimensionsFragmentInjector {

    public static void injectDependency(
        ComposeOrderCargoDimensionsFragment fragment, Provider presenterProvider
    ) {
        fragment.presenterProvider = presenterProvider;
    }

}
