package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import inject.PresenterProvider;

public abstract class ComposeOrderSubtitleMembersInjector {
    /**
     * Assigns the provider straight to the fragment field; the fragment must not read it before
     * this runs.
     */
    public static void injectMembers(ComposeOrderSubtitleFragment instance, PresenterProvider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
