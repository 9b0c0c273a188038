package com.zenberel.delivery.client.login_ui.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `LoginPersonPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state per call; Moxy keeps it for the presenter's lifetime.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        LoginPersonViewState()
}
