/*
 * Dagger members-injection helper that stores the given presenter Provider in the fragment's
 * presenterProvider field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import javax.inject.Provider;

public abstract class ComposeOrderMatterFragmentMembersInjector {

    public static void injectPresenter(ComposeOrderMatterFragment instance, Provider<ComposeOrderMatterPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
