package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info;

import provider.PresenterProvider;

/**
 * Sets the presenter provider on the service availability fragment. The parameter name comes from
 * the route optimization block, but the type is this block's fragment.
 */
public abstract class ServiceAvailabilityInfoFragmentInjector {
    public static void injectProvider(ServiceAvailabilityInfoFragment composeOrderRouteOptimizationFragment, PresenterProvider provider) {
        // The raw type means no generic check is made on the provider.
        composeOrderRouteOptimizationFragment.presenterProvider = provider;
    }
}
