/*
 * Moxy asks this provider for the view state of OrderMessagesV2FlowPresenter; each call returns a
 * new OrderMessagesV2ViewState, never a shared one.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `OrderMessagesV2FlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderMessagesV2ViewState()
    }
}
