/*
 * Gives Moxy a new NameStepViewState on every getViewState call; the provider itself keeps no
 * state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NameStepViewState()
}
