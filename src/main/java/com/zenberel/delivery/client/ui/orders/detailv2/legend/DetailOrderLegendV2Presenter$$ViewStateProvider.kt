/*
 * Moxy asks this provider for the view state of DetailOrderLegendV2Presenter; each call returns a
 * new LegendViewState, never a shared one.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `DetailOrderLegendV2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LegendViewState()
    }
}
