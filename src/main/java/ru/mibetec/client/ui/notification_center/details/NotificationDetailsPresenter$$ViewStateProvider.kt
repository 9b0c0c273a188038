/*
 * Gives Moxy a new NotificationDetailsViewState on each call; that state records the details
 * presenter's view commands.
 */
package ru.mibetec.client.ui.notification_center.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `NotificationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationDetailsViewState()
    }
}
