/*
 * Creates a new RequiredUpdateViewState on each getViewState call and returns it to Moxy; no
 * instance is kept.
 */
package com.zenberel.delivery.client.ui.auto_update

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `RequiredUpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RequiredUpdateViewState()
    }
}
