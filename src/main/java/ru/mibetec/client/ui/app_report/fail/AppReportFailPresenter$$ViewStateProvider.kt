/*
 * Returns a new AppReportFailViewState on every getViewState call, which Moxy uses as this
 * presenter's view state.
 */
package ru.mibetec.client.ui.app_report.fail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `AppReportFailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AppReportFailViewState()
    }
}
