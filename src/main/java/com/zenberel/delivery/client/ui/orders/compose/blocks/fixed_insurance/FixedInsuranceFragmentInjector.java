/*
 * Writes a presenter Provider straight into the fixed insurance fragment's field. This call
 * creates no presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import javax.inject.Provider;

public abstract class FixedInsuranceFragmentInjector {

    public static void injectDependency(
        ComposeOrderFixedInsuranceFragment fragment, Provider presenterProvider
    ) {
        fragment.presenterProvider = presenterProvider;
    }

}
