/*
 * Each getViewState call builds a new OrderInfoMapViewState, so two presenters never share one
 * queue of view commands.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the OrderInfoMapViewState to create for this presenter. */
class `OrderInfoMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderInfoMapViewState()
}
