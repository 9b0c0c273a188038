/*
 * Writes the given presenter Provider straight into the fragment's presenterProvider field, so
 * that field must be visible within this package.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import javax.inject.Provider;

public abstract class ComposeOrderSubtitleMembersInjector {
    public static void injectMembers(ComposeOrderSubtitleFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
