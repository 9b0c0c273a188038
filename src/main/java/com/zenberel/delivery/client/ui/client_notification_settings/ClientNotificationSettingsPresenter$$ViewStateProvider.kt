/*
 * Creates a new ClientNotificationSettingsViewState on each getViewState call and returns it to
 * Moxy; no instance is kept.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `ClientNotificationSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ClientNotificationSettingsViewState()
    }
}
