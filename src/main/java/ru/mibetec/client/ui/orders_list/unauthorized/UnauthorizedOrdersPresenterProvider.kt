/*
 * Builds UnauthorizedOrdersPresenter by finding the coordinator that receives its events and
 * passing the holiday and string dependencies straight through.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import androidx.fragment.app.Fragment

import di.BaseFactory

import holiday.HolidayPresenter

import app.ui.resources.OrdersScreenContract

import strings.StringProvider

import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class UnauthorizedOrdersPresenterProvider() : BaseFactory() {

    fun providePresenter(
        fragment: UnauthorizedOrdersFragment,
        holidayProvider: HolidayPresenter,
        strings: StringProvider,
    ): UnauthorizedOrdersPresenter {
        // Looks for the coordinator among the parent fragments and their presenters, then in the activity.
        var parent: Fragment? = fragment.parentFragment
        var parentCoordinator: OrdersScreenContract.FormEvents? = null
        // The nearest ancestor wins. At each level the parent's presenter is checked before the
        // parent fragment itself, and only BaseMoxyFragment and BaseMoxyBottomPanelFlowFragment
        // expose a presenter here.
        while (parent != null) {
            val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is OrdersScreenContract.FormEvents) {
                parentCoordinator = parentPresenter
                break
            }
            if (parent is OrdersScreenContract.FormEvents) {
                parentCoordinator = parent
                break
            }
            parent = parent.parentFragment
        }
        // Falls back to the hosting activity. With no match, or when the fragment is not attached
        // and activity is null, error throws IllegalStateException, so this must run after the
        // fragment is attached.
        val coordinator = parentCoordinator
            ?: fragment.activity as? OrdersScreenContract.FormEvents
            ?: error(
                "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                    "${OrdersScreenContract.FormEvents::class.simpleName}"
            )

        return UnauthorizedOrdersPresenter(
            coordinator,
            holidayProvider,
            strings
        )
    }
}
