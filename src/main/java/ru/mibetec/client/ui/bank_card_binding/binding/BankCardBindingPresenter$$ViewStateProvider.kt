/*
 * Returns a new BankCardBindingWebViewState on every getViewState call, which Moxy uses as
 * BankCardBindingPresenter's view state.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `BankCardBindingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingWebViewState()
    }
}
