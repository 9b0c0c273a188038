/*
 * Returns a new ComposeOrderTransportAndWeightViewState on each call, giving the transport and
 * weight presenter its own view state for command replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderTransportAndWeightViewState to create for this presenter. */
class `ComposeOrderTransportAndWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderTransportAndWeightViewState()
}
