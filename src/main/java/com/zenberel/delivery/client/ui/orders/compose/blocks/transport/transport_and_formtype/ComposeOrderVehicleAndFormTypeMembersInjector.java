/*
 * Plainly assigns the given Provider to the fragment's presenterProvider field, replacing any
 * earlier value; the Provider is stored, not called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype;

import javax.inject.Provider;

public abstract class ComposeOrderVehicleAndFormTypeMembersInjector {
    public static void injectMembers(ComposeOrderVehicleAndFormTypeFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
