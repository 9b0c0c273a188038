/*
 * Gives a ComposeOrderFormTypeUnavailableFragment its presenter provider by assigning the
 * fragment's presenterProvider field directly from this package.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import javax.inject.Provider;

public abstract class ComposeOrderFormTypeUnavailableFragmentInjector {
    public static void injectProvider(ComposeOrderFormTypeUnavailableFragment instance, Provider<ComposeOrderFormTypeUnavailablePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
