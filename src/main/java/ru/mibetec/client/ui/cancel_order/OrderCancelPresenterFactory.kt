/*
 * Builds the OrderCancelPresenter for an OrderCancelFragment, passing on the fragment's order id
 * and non-cash flag. It first looks for an OrderCancelListener up the parent fragment chain, then
 * falls back to the activity, and throws if neither is one.
 */
package ru.mibetec.client.ui.cancel_order

import di.BaseFactory
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.OrderService
import strings.StringProvider

class OrderCancelPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: OrderCancelFragment,
        strings: StringProvider,
        orderProvider: OrderService,
        currencyFormatProvider: CurrencyFormatProvider
    ): OrderCancelPresenter {

        var parent = fragment.parentFragment

        // идем вверх по дереву фрагментов пока не появится Listener
        // (сначала презентер фрагмента, затем сам фрагмент)

        var listener: OrderCancelListener? = null
        // The walk always reaches the root, but the null check keeps the nearest match. For each
        // parent it tries the presenter first, then the fragment itself. A
        // BaseMoxyBottomPanelFlowFragment gets a new presenter from createPresenter, not its
        // existing one.
        while (parent != null) {
            parent.let { parentFragment ->
                if (listener == null) {
                    listener = when (parentFragment) {
                        is BaseMoxyFragment<*> -> parentFragment.presenter
                        is BaseMoxyBottomPanelFlowFragment<*> -> parentFragment.createPresenter()
                        else -> null
                    } as? OrderCancelListener ?: parentFragment as? OrderCancelListener
                }
                parent = parent?.parentFragment
            }
        }

        // The activity is tried only when no ancestor matched. The message names the fragment
        // class to show which screen lacks a listener.
        listener = listener ?: fragment.activity as? OrderCancelListener ?: throw IllegalStateException(
            "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrderCancelListener::class.qualifiedName}"
        )

        return OrderCancelPresenter(
            listener = listener!!,
            orderId = fragment.orderId,
            isNonCashExceptBalanceOrder = fragment.isNonCashExceptBalanceOrder,
            strings = strings,
            orderService = orderProvider,
            currencyFormatProvider = currencyFormatProvider
        )
    }
}
