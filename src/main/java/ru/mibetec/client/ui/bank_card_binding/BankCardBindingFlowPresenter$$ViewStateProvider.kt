/*
 * Returns a new BankCardBindingViewState on every getViewState call, which Moxy uses as the flow
 * presenter's view state.
 */
package ru.mibetec.client.ui.bank_card_binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `BankCardBindingFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingViewState()
    }
}
