/*
 * Each call constructs a fresh ComposeOrderSpaceViewState, so space presenters do not share queued
 * commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderSpaceViewState to create for this presenter. */
class `ComposeOrderSpacePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderSpaceViewState()
}
