/*
 * Defines the contract the presenter drives; with AddToEndSingleStrategy, only the latest item
 * list is replayed to a reattached view.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import paymentlist.PaymentListItem

internal interface PaymentMethodsView : MvpView {
    enum class Mode {
        SELECT
    }

    // Display list items
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<PaymentListItem>)
}
