package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import inject.PresenterProvider;

public abstract class ComposeOrderSwitchMembersInjector {
    /**
     * Assigns the provider straight to the fragment field; the fragment must not read it before
     * this runs.
     */
    public static void injectMembers(ComposeOrderSwitchFragment instance, PresenterProvider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
