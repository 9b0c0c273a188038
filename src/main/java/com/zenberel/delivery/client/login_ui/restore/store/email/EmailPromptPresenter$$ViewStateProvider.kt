/*
 * Creates a new EmailPromptViewState on every getViewState call and returns it to Moxy; no
 * instance is kept here.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `EmailPromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EmailPromptViewState()
}
