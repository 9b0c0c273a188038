/*
 * Each call yields a new ComposeOrderPaymentViewState, so payment presenters never share queued
 * view commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderPaymentViewState to create for this presenter. */
class `ComposeOrderPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderPaymentViewState()
}
