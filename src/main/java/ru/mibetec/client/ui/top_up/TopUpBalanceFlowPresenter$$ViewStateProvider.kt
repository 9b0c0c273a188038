/*
 * Returns a new TopUpFlowViewState for the top-up flow presenter on each call, so no instance is
 * shared from here.
 */
package ru.mibetec.client.ui.top_up

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `TopUpBalanceFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpFlowViewState()
    }
}
