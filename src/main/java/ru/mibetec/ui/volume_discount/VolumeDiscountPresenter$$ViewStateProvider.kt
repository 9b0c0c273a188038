/*
 * A new VolumeDiscountViewState is built per call, so presenter instances keep separate queued
 * view commands.
 */
package ru.mibetec.ui.volume_discount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the VolumeDiscountViewState to create for this presenter. */
class `VolumeDiscountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VolumeDiscountViewState()
}
