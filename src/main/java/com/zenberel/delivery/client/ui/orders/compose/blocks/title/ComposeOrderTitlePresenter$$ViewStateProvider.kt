/*
 * Returns a new TitleViewState on each call, so every title presenter keeps its own stored
 * commands for replaying showTitle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the TitleViewState to create for this presenter. */
class `ComposeOrderTitlePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TitleViewState()
}
