/*
 * Returns a new RecipientPointViewState on every getViewState call, so each call yields its own
 * view state instance.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `RecipientPointsPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RecipientPointViewState()
    }
}
