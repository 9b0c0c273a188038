/*
 * Each getViewState call builds a new TopUpEmailViewState, and no instance is kept between calls.
 */
package ru.mibetec.client.ui.top_up.email

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `TopUpEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpEmailViewState()
    }
}
