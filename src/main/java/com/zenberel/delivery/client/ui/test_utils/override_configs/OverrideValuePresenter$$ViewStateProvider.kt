/*
 * Each getViewState call gives Moxy a new OverrideConfigViewState; this provider keeps no state.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OverrideValuePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OverrideConfigViewState()
    }
}
