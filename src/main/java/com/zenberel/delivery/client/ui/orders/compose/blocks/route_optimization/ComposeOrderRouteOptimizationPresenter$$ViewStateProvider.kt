/*
 * Every call returns a distinct RouteOptimizationViewState, so route optimization presenters keep
 * separate command queues.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the RouteOptimizationViewState to create for this presenter. */
class `ComposeOrderRouteOptimizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RouteOptimizationViewState()
}
