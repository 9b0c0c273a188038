/*
 * Subtitle view contract; only the newest showText call stays queued for a later-attaching view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ComposeOrderSubtitleView : MvpView {
    fun showText(text: String)
}
