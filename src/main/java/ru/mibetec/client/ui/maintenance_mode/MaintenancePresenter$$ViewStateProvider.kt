/*
 * Gives Moxy a new MaintenanceViewState on each call; that state records the maintenance
 * presenter's view commands.
 */
package ru.mibetec.client.ui.maintenance_mode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `MaintenancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MaintenanceViewState()
    }
}
