/*
 * Returns a newly created PaymentMethodSelectViewState to Moxy on every getViewState call; this
 * class stores nothing.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `PaymentMethodSelectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodSelectViewState()
    }
}
