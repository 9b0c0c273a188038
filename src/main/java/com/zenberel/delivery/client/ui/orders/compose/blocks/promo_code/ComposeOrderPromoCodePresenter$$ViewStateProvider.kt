/*
 * Returns a newly built PromoCodeViewState per call, keeping promo code presenters' queued
 * commands separate.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the PromoCodeViewState to create for this presenter. */
class `ComposeOrderPromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PromoCodeViewState()
}
