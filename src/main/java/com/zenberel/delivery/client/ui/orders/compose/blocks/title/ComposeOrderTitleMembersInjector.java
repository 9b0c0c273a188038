/*
 * Stores the given Provider in the title fragment's presenterProvider field, overwriting any value
 * already there.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import javax.inject.Provider;

public abstract class ComposeOrderTitleMembersInjector {
    public static void injectMembers(ComposeOrderTitleFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
