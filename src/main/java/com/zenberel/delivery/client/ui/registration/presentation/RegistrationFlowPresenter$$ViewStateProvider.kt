/*
 * Gives Moxy a fresh RegistrationFlowViewState on every getViewState call, backing the
 * registration flow presenter's view.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `RegistrationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RegistrationFlowViewState()
}
