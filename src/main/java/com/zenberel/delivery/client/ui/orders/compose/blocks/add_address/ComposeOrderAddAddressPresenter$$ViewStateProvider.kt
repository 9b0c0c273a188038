/*
 * getViewState returns a fresh ComposeOrderAddAddressViewState on every call, so each presenter
 * keeps its own replay queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderAddAddressViewState to create for this presenter. */
class `ComposeOrderAddAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderAddAddressViewState()
}
