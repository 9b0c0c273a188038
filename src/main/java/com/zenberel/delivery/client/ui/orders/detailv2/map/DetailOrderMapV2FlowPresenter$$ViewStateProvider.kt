/*
 * Moxy asks this provider for the view state of DetailOrderMapV2FlowPresenter; each call returns a
 * new DetailOrderMapV2FlowViewState, never a shared one.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `DetailOrderMapV2FlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailOrderMapV2FlowViewState()
    }
}
