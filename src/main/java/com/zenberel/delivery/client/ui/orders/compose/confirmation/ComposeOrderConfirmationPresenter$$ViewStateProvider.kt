/*
 * Supplies the Moxy view state for ComposeOrderConfirmationPresenter, building a new
 * ComposeOrderConfirmationViewState on every getViewState call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposeOrderConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderConfirmationViewState()
}
