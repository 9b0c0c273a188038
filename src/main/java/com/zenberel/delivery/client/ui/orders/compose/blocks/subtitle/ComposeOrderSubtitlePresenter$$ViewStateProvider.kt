/*
 * getViewState returns a new ComposeOrderSubtitleViewState per call, so every subtitle presenter
 * keeps its own command queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderSubtitleViewState to create for this presenter. */
class `ComposeOrderSubtitlePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderSubtitleViewState()
}
