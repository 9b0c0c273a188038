/*
 * A new RearrangeAddressViewState is built on every call, so rearrange presenters never share
 * queued commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the RearrangeAddressViewState to create for this presenter. */
class `ComposeOrderRearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RearrangeAddressViewState()
}
