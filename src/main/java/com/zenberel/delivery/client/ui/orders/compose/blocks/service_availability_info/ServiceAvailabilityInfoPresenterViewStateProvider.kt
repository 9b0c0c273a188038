package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `ServiceAvailabilityInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

  /**
   * Each call returns a new view state instance, so presenters never share a view state.
   */
  override fun getViewState(): MvpViewState<out MvpView> {
    return ServiceAvailabilityInfoViewState()
  }
}
