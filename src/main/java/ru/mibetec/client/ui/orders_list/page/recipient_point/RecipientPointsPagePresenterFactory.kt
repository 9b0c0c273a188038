/*
 * Builds a RecipientPointsPagePresenter for a fragment. The coordinator is the first
 * OrdersScreenContract.OrderEvents found while walking up the parent fragments: either the
 * presenter a parent creates or the parent itself. If none is found it falls back to the hosting
 * activity, and creation fails when that also has none.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import androidx.fragment.app.Fragment
import app.ui.resources.OrdersScreenContract
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import phone.PhoneFormatProvider
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import orderpage.OrderPageListener
import maintenance.MaintenanceInteractor
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class RecipientPointsPagePresenterFactory : BaseFactory() {

    fun createPresenter(
            firebaseConfigProvider: FirebaseConfigProviderContract,
        recipientPointsProvider: RecipientPointSource,
            strings: StringProvider,
            fragment: RecipientPointsPageFragment,
            dateFormatter: DateFormatterContract,
            phoneFormatProvider: PhoneFormatProvider,
            maintenanceProvider: MaintenanceInteractor,
            currencyFormatProvider: CurrencyFormatProvider,
            regionsProvider: RegionRepository
    ): RecipientPointsPagePresenter {
        // Typed Any? so the loop can hold each step's result; the walk ends at the top of the
        // fragment tree.
        var parent: Any? = fragment.parentFragment
        var coordinator: OrdersScreenContract.OrderEvents? = null
        while (parent != null) {
            // A BaseMoxyFragment or BaseMoxyBottomPanelFlowFragment parent is asked for its
            // presenter first. That presenter wins over a parent that itself implements the
            // interface.
            val presenter = (parent as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (presenter != null && presenter is OrdersScreenContract.OrderEvents) {
                coordinator = presenter
                break
            }
            if (parent is OrdersScreenContract.OrderEvents) {
                coordinator = parent
                break
            }
            parent = (parent as? Fragment)?.parentFragment
        }
        if (coordinator == null) {
            // No coordinator among the parent fragments, fall back to the hosting activity
            coordinator = fragment.activity as? OrdersScreenContract.OrderEvents
        }
        // Reached only when neither the parent chain nor the activity supplies a coordinator.
        if (coordinator == null) {
            throw IllegalStateException("Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrdersScreenContract.OrderEvents::class.simpleName}")
        }

        // The listener is always the direct parent fragment, whatever level the coordinator came
        // from; the cast throws if that parent is missing or is not an OrderPageListener.
        return RecipientPointsPagePresenter(
                coordinator, firebaseConfigProvider, recipientPointsProvider, strings, fragment.parentFragment as OrderPageListener,
                dateFormatter, phoneFormatProvider, maintenanceProvider, currencyFormatProvider, regionsProvider
        )
    }

}
