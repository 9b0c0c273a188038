/*
 * Builds an OrderMenuPresenter by finding the nearest ancestor that handles order-list events and
 * pairing it with the allowed actions stored in the fragment.
 */
package ru.mibetec.client.ui.orders_list.menu

import di.BaseFactory
import strings.StringProvider
import app.ui.resources.OrdersScreenContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class OrderMenuPresenterFactory : BaseFactory() {
    fun providePresenter(strings : StringProvider, fragment: OrderMenuFragment) : OrderMenuPresenter {
        // Walks up the parent fragments, then falls back to the activity
        val coordinator: OrdersScreenContract.ListEvents = fragment.run listEvents@ {
            var toolbarParent = parentFragment
            // For each ancestor, its presenter is checked before the fragment itself, and the
            // nearest match wins. An ancestor of neither base type yields null from both casts, so
            // only the fragment itself is tested.
            while (toolbarParent != null) {
                val parent = (toolbarParent as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (toolbarParent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                if (parent is OrdersScreenContract.ListEvents) {
                    return@listEvents parent
                } else if (toolbarParent is OrdersScreenContract.ListEvents) {
                    return@listEvents toolbarParent
                }
                toolbarParent = toolbarParent.parentFragment
            }
            // Reached only when no ancestor matches. An activity that is not a ListEvents makes
            // this throw IllegalStateException naming the fragment's class.
            activity as? OrdersScreenContract.ListEvents ?: error(
                "Fragment ${this@listEvents.javaClass.simpleName} has no parent coordinator of ${OrdersScreenContract.ListEvents::class.simpleName}"
            )
        }

        // Reading actions here triggers the fragment's lazy argument read, so the fragment must
        // already have its arguments set.
        val availableActions = fragment.actions

        return OrderMenuPresenter(coordinator, availableActions, strings)
    }

}
