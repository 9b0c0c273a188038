/*
 * Returns a newly created PaymentSystemViewState to Moxy on each getViewState call; this class
 * stores nothing.
 */
package com.zenberel.delivery.client.payment_system_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `PaymentSystemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentSystemViewState()
    }
}
