/*
 * Hands Moxy a new SwitchViewState on every getViewState call, so presenters never share one view
 * state object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the SwitchViewState to create for this presenter. */
class `ComposeOrderSwitchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SwitchViewState()
}
