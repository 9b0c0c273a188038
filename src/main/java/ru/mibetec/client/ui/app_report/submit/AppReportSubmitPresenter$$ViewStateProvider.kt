/*
 * Each getViewState call returns a new anonymous object that extends MvpViewState and implements
 * MvpView without adding any view methods.
 */
package ru.mibetec.client.ui.app_report.submit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `AppReportSubmitPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return object : MvpViewState<MvpView>(), MvpView {}
    }
}
