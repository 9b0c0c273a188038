/*
 * Moxy view-state provider for PhonePromptPresenter; getViewState creates a new
 * PhonePromptViewState on every call instead of reusing one.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `PhonePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhonePromptViewState()
}
