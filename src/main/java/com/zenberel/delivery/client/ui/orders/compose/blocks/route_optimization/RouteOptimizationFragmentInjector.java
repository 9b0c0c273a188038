/*
 * One static helper that hands a presenter Provider to a ComposeOrderRouteOptimizationFragment by
 * writing its presenterProvider field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import javax.inject.Provider;

public abstract class RouteOptimizationFragmentInjector {
    public static void injectProvider(ComposeOrderRouteOptimizationFragment composeOrderRouteOptimizationFragment, Provider provider) {
        composeOrderRouteOptimizationFragment.presenterProvider = provider;
    }
}
