/*
 * Returns a new StandaloneSurveyViewState on each call, giving each presenter set up here a view
 * state of its own.
 */
package ru.mibetec.client.ui.survey.standalone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `StandaloneSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StandaloneSurveyViewState()
    }
}
