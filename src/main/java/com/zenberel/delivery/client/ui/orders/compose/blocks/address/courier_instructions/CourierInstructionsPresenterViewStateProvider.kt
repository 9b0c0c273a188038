/*
 * Hands moxy a new CourierInstructionsViewState on every getViewState call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CourierInstructionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CourierInstructionsViewState()
}
