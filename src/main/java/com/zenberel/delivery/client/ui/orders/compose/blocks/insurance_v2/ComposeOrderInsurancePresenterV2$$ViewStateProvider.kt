/*
 * Each getViewState call creates a separate ComposeOrderInsuranceV2ViewState, keeping queued
 * commands per presenter for later replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the ComposeOrderInsuranceV2ViewState to create for this presenter. */
class `ComposeOrderInsurancePresenterV2$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ComposeOrderInsuranceV2ViewState()
}
