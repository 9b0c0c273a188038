/*
 * Every getViewState call yields a distinct CompletedAddressViewState, so presenters keep separate
 * command queues for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the CompletedAddressViewState to create for this presenter. */
class `ComposeOrderCompletedAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CompletedAddressViewState()
}
