/*
 * Supplies Moxy with a fresh VehicleAndFormTypeViewState whenever the presenter needs a view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposeOrderVehicleAndFormTypePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = VehicleAndFormTypeViewState()
}
