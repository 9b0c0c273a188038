/*
 * Gives Moxy a new OrderMenuViewState whenever the order-menu presenter asks for its view state.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OrderMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderMenuViewState()
    }
}
