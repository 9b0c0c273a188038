/*
 * Gives Moxy a new OrdersListViewState whenever the orders-list presenter asks for its view state.
 */
package ru.mibetec.client.ui.orders_list.orders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OrdersListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrdersListViewState()
    }
}
