/*
 * Hands Moxy the view state for the notification-center page presenter, building a separate
 * NotificationCenterPageViewState on every request.
 */
package ru.mibetec.client.ui.notification_center.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `NotificationCenterPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationCenterPageViewState()
    }
}
