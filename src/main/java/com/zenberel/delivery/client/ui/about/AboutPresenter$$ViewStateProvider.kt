/*
 * Creates a new AboutViewState on each getViewState call for Moxy; nothing is stored.
 */
package com.zenberel.delivery.client.ui.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutViewState()
    }
}
