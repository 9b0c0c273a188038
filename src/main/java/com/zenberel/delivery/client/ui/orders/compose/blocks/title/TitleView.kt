/*
 * Title block view with a single command; under AddToEndSingleStrategy only the latest showTitle
 * is kept for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TitleView : MvpView {
    fun showTitle(text: String)
}
