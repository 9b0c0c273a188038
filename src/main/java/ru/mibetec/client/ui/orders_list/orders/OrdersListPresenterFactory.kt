/*
 * Builds an OrdersListPresenter for an OrdersListFragment. It first searches the fragment's
 * ancestors, then the host activity, for an OrdersScreenContract.EmptyEvents coordinator, and
 * fails with IllegalStateException if none is found. The coordinator, the fragment's
 * initialPageType and the three providers go to the presenter constructor.
 */
package ru.mibetec.client.ui.orders_list.orders

import androidx.fragment.app.Fragment
import di.BaseFactory
import holiday.HolidayPresenter
import app.ui.resources.OrdersScreenContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class OrdersListPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: OrdersListFragment,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        holidayProvider: HolidayPresenter,
    ): OrdersListPresenter {
        // Walk up the parent fragments: a parent's presenter or the parent itself may be the coordinator
        var parent: Fragment? = fragment.parentFragment
        var found: OrdersScreenContract.EmptyEvents? = null
        // The nearest ancestor that qualifies wins. At each level the result of createPresenter is
        // tested before the fragment itself. For example, if both the parent and the grandparent
        // qualify, the parent is used.
        while (parent != null) {
            // A parent that is neither base fragment type yields null here and is checked only as
            // a fragment.
            val presenter: Any? = (parent as? BaseMoxyFragment<*>)?.createPresenter()
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (presenter is OrdersScreenContract.EmptyEvents) {
                found = presenter
                break
            }
            if (parent is OrdersScreenContract.EmptyEvents) {
                found = parent
                break
            }
            parent = parent.parentFragment
        }
        // Without a coordinator among the parents, the host activity has to be one
        val coordinator = found
            ?: fragment.activity as? OrdersScreenContract.EmptyEvents
            ?: throw IllegalStateException(
                "Fragment ${fragment.javaClass.simpleName} has no parent coordinator " +
                        "of ${OrdersScreenContract.EmptyEvents::class.qualifiedName}"
            )

        val type = fragment.initialPageType
        return OrdersListPresenter(coordinator, type, appConfigProvider, strings, holidayProvider)
    }
}
