/*
 * Sets the switch fragment's presenterProvider field to the given Provider, directly and without
 * any null check.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import javax.inject.Provider;

public abstract class ComposeOrderSwitchMembersInjector {
    public static void injectMembers(ComposeOrderSwitchFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
