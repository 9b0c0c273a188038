/*
 * Returns a new AddressSelectionViewState on each call; the class is open, so a subclass can hand
 * Moxy a different view state.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a fresh view state object that Moxy uses to replay commands to the presenter's view.
 */
open class `AddressSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddressSelectionViewState()
}
