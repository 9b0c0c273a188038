/*
 * getViewState constructs a fresh ComposeOrderPaymentAddressViewState every time, so each payment
 * address presenter keeps its own command queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderPaymentAddressViewState to create for this presenter. */
class `ComposeOrderPaymentAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderPaymentAddressViewState()
}
