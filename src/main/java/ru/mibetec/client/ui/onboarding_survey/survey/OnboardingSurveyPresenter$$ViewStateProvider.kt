/*
 * Gives Moxy a new SurveyViewState each time the onboarding survey presenter needs its view state.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `OnboardingSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SurveyViewState()
}
