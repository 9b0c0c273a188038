/*
 * Each getViewState call returns a new anonymous view state that is also an MvpView and declares
 * no methods of its own.
 */
package ru.mibetec.client.ui.app_report

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `AppReportFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return object : MvpViewState<MvpView>(), MvpView {}
    }
}
