/*
 * Each call builds a new ComposeOrderAddressViewState, so every address presenter owns its own
 * command queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `ComposeOrderAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderAddressViewState()
}
