/*
 * Hands Moxy the view state for the NPS survey presenter; each call builds a separate
 * NpsSurveyViewState.
 */
package ru.mibetec.client.ui.nps_survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `NpsSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NpsSurveyViewState()
    }
}
