/*
 * Moxy uses this provider to create a fresh OnboardingOutroViewState, which carries view commands
 * for the outro presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingOutroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingOutroViewState()
}
