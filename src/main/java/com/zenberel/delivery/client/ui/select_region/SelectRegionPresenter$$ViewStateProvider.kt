/*
 * Pairs SelectRegionPresenter with SelectRegionViewState for Moxy; each getViewState call builds a
 * fresh state object.
 */
package com.zenberel.delivery.client.ui.select_region

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectRegionPresenter$$ViewStateProvider` : ViewStateProvider() {
    /** Supplies Moxy with the view state that queues commands for the region screen. */
    override fun getViewState(): MvpViewState<out MvpView> = SelectRegionViewState()
}
