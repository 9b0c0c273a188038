/*
 * Moxy asks this provider for the presenter's view state; every call returns a new
 * OrderDetailsFlowViewState, never a shared one.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `FullscreenDetailOrderV2FlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderDetailsFlowViewState()
    }
}
