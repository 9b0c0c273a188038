/*
 * Commands the route optimization block accepts from its presenter: bottom padding, whether the
 * toggle is enabled, the title and subtitle state, and showing, updating or hiding the
 * optimization progress dialog.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.MvpView;

public interface RouteOptimizationView extends MvpView {
    void hideBottomPadding();
    void showBottomPadding();
    void setOptimizationToggleEnabled(boolean enabled);
    void displayRouteOptimizationState(String title, String subtitle, boolean isRouteActive);
    void displayOptimizationDialogState(OptimizeRouteProgressDialogFragment.State state);
    void hideOptimizationDialog();
    void displayOptimizationDialog();
}
