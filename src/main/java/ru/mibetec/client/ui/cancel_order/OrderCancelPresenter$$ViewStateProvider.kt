/*
 * Returns a new OrderCancelViewState on every getViewState call, which Moxy uses as the
 * order-cancel presenter's view state.
 */
package ru.mibetec.client.ui.cancel_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OrderCancelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderCancelViewState()
    }
}
