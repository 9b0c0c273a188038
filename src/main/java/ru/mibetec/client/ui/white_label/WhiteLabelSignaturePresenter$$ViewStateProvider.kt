/*
 * Each getViewState call returns a new WhiteLabelSignatureViewState, and this class keeps no state
 * of its own.
 */
package ru.mibetec.client.ui.white_label

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `WhiteLabelSignaturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WhiteLabelSignatureViewState()
    }
}
