/*
 * Returns a new ComposeOrderWeightViewState on each call, so each weight presenter replays
 * commands from its own view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderWeightViewState to create for this presenter. */
class `ComposeOrderWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderWeightViewState()
}
