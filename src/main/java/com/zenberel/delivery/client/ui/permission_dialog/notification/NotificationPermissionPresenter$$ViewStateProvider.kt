/*
 * Gives Moxy a `NotificationPermissionViewState` when asked.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `NotificationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new instance on every call; nothing is stored here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationPermissionViewState()
    }
}
