/*
 * Gives Moxy a new VehicleTypeViewState each time the vehicle type presenter asks for a view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ComposeOrderVehicleTypePresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return VehicleTypeViewState()
    }
}
