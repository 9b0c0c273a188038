/*
 * Gives Moxy a new OnboardingIntroViewState each time the intro presenter's view state is
 * requested.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `OnboardingIntroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingIntroViewState()
}
