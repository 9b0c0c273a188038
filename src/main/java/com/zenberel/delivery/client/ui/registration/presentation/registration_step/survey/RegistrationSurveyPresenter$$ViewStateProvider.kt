/*
 * Hands Moxy a new RegistrationSurveyViewState on every getViewState call, so nothing is kept
 * between calls here.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `RegistrationSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RegistrationSurveyViewState()
}
