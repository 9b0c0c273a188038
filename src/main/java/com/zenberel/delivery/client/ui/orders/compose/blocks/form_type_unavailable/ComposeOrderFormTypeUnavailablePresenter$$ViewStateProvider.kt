/*
 * getViewState creates a new ComposeOrderFormTypeUnavailableViewState per call, so no two
 * presenters share a queue of view commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderFormTypeUnavailableViewState to create for this presenter. */
class `ComposeOrderFormTypeUnavailablePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderFormTypeUnavailableViewState()
}
