package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import inject.PresenterProvider;

/**
 * Gives the fragment the provider it uses to obtain its presenter; the field is assigned directly,
 * so it must stay visible from this package.
 */
public abstract class ComposeOrderFormTypeFragmentInjector {
    public static void injectProvider(ComposeOrderFormTypeFragment instance, PresenterProvider<ComposeOrderFormTypePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
