/*
 * Returns a new UnauthorizedOrdersViewState on each call, giving every presenter set up through
 * this provider its own view state.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the UnauthorizedOrdersViewState to create for this presenter. */
class `UnauthorizedOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UnauthorizedOrdersViewState()
}
