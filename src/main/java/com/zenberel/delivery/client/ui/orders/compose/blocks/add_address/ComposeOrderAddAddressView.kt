/*
 * One-command view contract whose latest setAddressText call alone stays queued for replay to a
 * reattaching view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ComposeOrderAddAddressView : MvpView {
    fun setAddressText(text: String)
}
