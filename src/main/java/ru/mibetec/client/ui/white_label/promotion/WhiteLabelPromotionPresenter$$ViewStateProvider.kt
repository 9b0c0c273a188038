/*
 * Returns a new WhiteLabelPromotionViewState from every getViewState call, and the provider itself
 * holds no fields or state.
 */
package ru.mibetec.client.ui.white_label.promotion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `WhiteLabelPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WhiteLabelPromotionViewState()
    }
}
