/*
 * Each getViewState call gives Moxy a new AddressesViewState; this provider keeps no state.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressesViewState()
    }
}
