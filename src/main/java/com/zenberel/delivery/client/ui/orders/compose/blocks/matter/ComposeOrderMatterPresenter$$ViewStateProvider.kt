/*
 * Builds a fresh ComposeOrderMatterViewState on each call, so every matter presenter owns its
 * command queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderMatterViewState to create for this presenter. */
class `ComposeOrderMatterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderMatterViewState()
}
