/*
 * Static helper that sets a ComposeOrderSpaceFragment's presenterProvider field to the given
 * Provider.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import javax.inject.Provider;

public abstract class ComposeOrderSpaceFragmentInjector {
    public static void injectProvider(ComposeOrderSpaceFragment composeOrderSpaceFragment, Provider provider) {
        composeOrderSpaceFragment.presenterProvider = provider;
    }
}
