/*
 * One static helper that gives a ServiceAvailabilityInfoFragment its presenter Provider by setting
 * the presenterProvider field directly.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info;

import javax.inject.Provider;

public abstract class ServiceAvailabilityInfoFragmentInjector {
    public static void injectProvider(ServiceAvailabilityInfoFragment composeOrderRouteOptimizationFragment, Provider provider) {
        composeOrderRouteOptimizationFragment.presenterProvider = provider;
    }
}
