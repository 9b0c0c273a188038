/*
 * Gives Moxy a new DetailRecipientPointViewState on every getViewState call, the command store
 * behind the fullscreen detail flow presenter's view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `FullscreenDetailRecipientPointFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailRecipientPointViewState()
    }
}
