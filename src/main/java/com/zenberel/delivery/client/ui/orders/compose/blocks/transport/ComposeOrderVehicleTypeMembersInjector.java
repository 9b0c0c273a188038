/*
 * Injects the presenter Provider into the vehicle type fragment by plain assignment to its
 * presenterProvider field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport;

import javax.inject.Provider;

public abstract class ComposeOrderVehicleTypeMembersInjector {
    public static void injectMembers(ComposeOrderVehicleTypeFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
