/*
 * Creates a new SmsCodePromptViewState on every getViewState call and returns it to Moxy; no
 * instance is kept here.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `SmsCodePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SmsCodePromptViewState()
}
