/*
 * Gives Moxy a new OrderComposeViewState each time the compose order presenter needs its view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposeOrderRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderComposeViewState()
    }
}
