/*
 * Returns a newly created PaymentMethodsViewState to Moxy on every getViewState call; this class
 * stores nothing.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodsViewState()
    }
}
