/*
 * A new ComposeOrderInsuranceViewState is returned on each call, so insurance presenters keep
 * separate command queues.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderInsuranceViewState to create for this presenter. */
class `ComposeOrderInsurancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderInsuranceViewState()
}
