package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import provider.PresenterProvider;

/**
 * Sets the presenter provider field directly on the spacer fragment.
 */
public abstract class ComposeOrderSpaceFragmentInjector {
    public static void injectProvider(ComposeOrderSpaceFragment composeOrderSpaceFragment, PresenterProvider provider) {
        composeOrderSpaceFragment.presenterProvider = provider;
    }
}
