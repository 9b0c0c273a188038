/*
 * Each call returns a new ComposeOrderFormTypeViewState, so presenters for the form type block
 * never share queued commands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderFormTypeViewState to create for this presenter. */
class `ComposeOrderFormTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderFormTypeViewState()
}
