/*
 * Each getViewState call creates a separate RearrangeAddressViewState for Moxy; this provider
 * keeps no reference to it.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the RearrangeAddressViewState to create for this presenter. */
class `RearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RearrangeAddressViewState()
}
