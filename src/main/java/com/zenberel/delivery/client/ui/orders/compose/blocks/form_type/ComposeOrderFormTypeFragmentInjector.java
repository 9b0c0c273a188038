/*
 * Gives a ComposeOrderFormTypeFragment its presenter provider by writing the fragment's
 * presenterProvider field directly, so that field must stay visible to this package.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import javax.inject.Provider;

public abstract class ComposeOrderFormTypeFragmentInjector {
    public static void injectProvider(ComposeOrderFormTypeFragment instance, Provider<ComposeOrderFormTypePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
