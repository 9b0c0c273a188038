/*
 * Supplies the Moxy framework with a fresh OrderPageViewState whenever it asks for this
 * presenter's view state.
 */
package ru.mibetec.client.ui.orders_list.page.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderPageViewState()
    }
}
