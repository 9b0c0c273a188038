/*
 * Gives Moxy an EmptyViewState for the onboarding-survey flow presenter, building a new one on
 * each call.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.mibetec.base.ui.trivial.EmptyViewState

// Moxy finds this provider by the presenter's class name.
class `OnboardingSurveyFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EmptyViewState()
}
