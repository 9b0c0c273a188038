/*
 * Gives Moxy a `PaymentMethodsProfileViewState` when asked.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `PaymentMethodsProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new instance on every call; nothing is stored here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodsProfileViewState()
    }
}
