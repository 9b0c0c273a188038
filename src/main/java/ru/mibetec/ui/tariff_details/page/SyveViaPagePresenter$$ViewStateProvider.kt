/*
 * Each getViewState call returns a new SyveViaPageViewState, so no two presenters share one view
 * state.
 */
package ru.mibetec.ui.tariff_details.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the SyveViaPageViewState to create for this presenter. */
class `SyveViaPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SyveViaPageViewState()
}
