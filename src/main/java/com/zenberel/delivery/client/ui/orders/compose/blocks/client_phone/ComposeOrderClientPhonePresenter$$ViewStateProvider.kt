/*
 * A new ClientPhoneViewState comes back from each getViewState call, so queued commands stay per
 * presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ClientPhoneViewState to create for this presenter. */
class `ComposeOrderClientPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ClientPhoneViewState()
}
