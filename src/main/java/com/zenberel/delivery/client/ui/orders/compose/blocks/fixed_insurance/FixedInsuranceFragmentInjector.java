package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import provider.PresenterProvider;

/**
 * Sets the fixed insurance fragment's presenter provider before it is used.
 */
public abstract class FixedInsuranceFragmentInjector {

    public static void injectDependency(
        ComposeOrderFixedInsuranceFragment fragment, PresenterProvider presenterProvider
    ) {
        fragment.presenterProvider = presenterProvider;
    }

}
