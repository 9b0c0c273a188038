package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `LoginFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    // The flow's view has no commands: an empty state that is itself the view.
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
