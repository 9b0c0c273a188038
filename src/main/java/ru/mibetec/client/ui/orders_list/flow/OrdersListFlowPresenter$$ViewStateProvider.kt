/*
 * Gives Moxy a new OrdersListFlowViewState whenever the orders-list flow presenter asks for its
 * view state.
 */
package ru.mibetec.client.ui.orders_list.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OrdersListFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrdersListFlowViewState()
    }
}
