/*
 * Every call constructs a fresh CargoDimensionsViewState, so cargo dimension presenters never
 * share one queue of commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the CargoDimensionsViewState to create for this presenter. */
class `ComposeOrderCargoDimensionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CargoDimensionsViewState()
}
