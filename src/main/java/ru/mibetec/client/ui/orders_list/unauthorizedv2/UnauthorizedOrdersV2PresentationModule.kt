/*
 * Builds the unauthorized orders view model inside a lambda passed to ViewModelCache.getOrCreate,
 * keyed by the fragment's uniqueId. The coordinator is found by walking up the parent fragments.
 * For each parent, its presenter is checked first, then the fragment itself. If no parent
 * qualifies, the activity is used. If the activity does not implement FormEvents either, error
 * throws an IllegalStateException naming the fragment class and FormEvents.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import app.ui.resources.OrdersScreenContract
import com.github.terrakok.cicerone.Router
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import services.AvailableServicesProvider
import strings.StringProvider
import app.viewmodel.ViewModelCache

class UnauthorizedOrdersV2PresentationModule : BaseFactory() {
    fun createViewModel(
        fragment: UnauthorizedOrdersV2Fragment,
        router: Router,
        strings: StringProvider,
        availableServicesProvider: AvailableServicesProvider,
        newVehicleTypesProvider: VehicleFormTypeSource,
        firebaseConfigProvider: FirebaseConfigProviderContract,
    ): UnauthorizedOrdersV2ViewModel {
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            // Nearest ancestor whose presenter (or the fragment itself) is the coordinator, else the activity
            val parentCoordinator = generateSequence(fragment.parentFragment) { it.parentFragment }
                .mapNotNull { parent ->
                    val presenter = (parent as? BaseMoxyFragment<*>)?.createPresenter()
                        ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                    // The presenter wins over its fragment when both implement FormEvents, and a
                    // parent matching neither is dropped by mapNotNull. The sequence is lazy, so
                    // firstOrNull stops at the nearest match. For example, with fragment → A → B
                    // where only B's presenter qualifies, A is checked first, then B's presenter
                    // is chosen, and nothing above B is inspected.
                    presenter as? OrdersScreenContract.FormEvents ?: parent as? OrdersScreenContract.FormEvents
                }
                .firstOrNull()
                ?: fragment.activity as? OrdersScreenContract.FormEvents
                ?: error("Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrdersScreenContract.FormEvents::class.java.simpleName}")

            UnauthorizedOrdersV2ViewModel(
                router,
                strings,
                parentCoordinator,
                availableServicesProvider,
                newVehicleTypesProvider,
                firebaseConfigProvider,
            )
        }
    }
}
