/*
 * Returns a newly created DeleteAccountFlowViewState to Moxy on each getViewState call; this class
 * stores nothing.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `DeleteAccountFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeleteAccountFlowViewState()
    }
}
