/*
 * Returns a new SurveyViewState on each call, so every presenter obtained through this provider
 * gets its own view state.
 */
package ru.mibetec.client.ui.survey.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SurveyViewState()
    }
}
