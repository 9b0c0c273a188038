/*
 * Each getViewState call builds a fresh SyveViaViewState, so presenter instances never share
 * queued view commands.
 */
package ru.mibetec.ui.tariff_details.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the SyveViaViewState to create for this presenter. */
class `SyveViaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SyveViaViewState()
}
