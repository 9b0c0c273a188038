/*
 * getViewState hands Moxy a newly built TimePickerViewState each time, keeping every presenter's
 * queued commands apart.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `TimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TimePickerViewState()
}
