/*
 * Each call creates a separate SameDayTimePickerViewState, so presenters do not share queued view
 * commands through it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for this presenter.
 */
class `SameDayTimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SameDayTimePickerViewState()
}
