/*
 * Builds the map detail presenter for a DetailOrderMapV2FlowFragment. It takes the router from the
 * fragment's component and finds a DetailOrderMapV2Callbacks coordinator among the fragment's
 * ancestors. The search climbs the parent fragment chain, checking each ancestor's presenter
 * before the ancestor itself, and falls back to the hosting activity when the chain runs out. A
 * PopupShownState backed by the "order_detail_ui" storage namespace is created here and passed to
 * the presenter with the other services.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.Fragment
import com.talledor.base.jsonstorage.KeyValueStorage
import di.BaseFactory
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import time.Clock

class DetailOrderMapV2PresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: DetailOrderMapV2FlowFragment,
        screenFactoryContract: DetailOrderMapV2Dependencies,
        orderProvider: OrderService,
        regionsProvider: RegionRepository,
        vehicleTypesProvider: VehicleTypeRepository,
        strings: StringProvider,
        clock: Clock,
        dateFormatter: DateFormatterContract,
        storage: KeyValueStorage,
    ): DetailOrderMapV2FlowPresenter {
        val router: Router = fragment.component.router
        // Координатор ищется вверх по родительским фрагментам (сам фрагмент или его презентер), в конце — среди активити
        var parentFragment: Fragment? = fragment.parentFragment
        var coordParent: Any? = parentFragment
        while (true) {
            if (coordParent == null) {
                coordParent = fragment.activity as? DetailOrderMapV2Callbacks
                // Reached only when no ancestor qualified; if the activity is not a coordinator
                // either, checkNotNull throws IllegalStateException naming the fragment class.
                checkNotNull(coordParent) {
                    "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${DetailOrderMapV2Callbacks::class.qualifiedName}"
                }
                break
            }

            val parent = coordParent
            // Only presenters of these two base fragment types are inspected; any other ancestor
            // is only checked for implementing the callbacks directly.
            val maybeCoordinator = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (maybeCoordinator is DetailOrderMapV2Callbacks) {
                coordParent = maybeCoordinator
                break
            }

            if (coordParent is DetailOrderMapV2Callbacks) {
                break
            }

            parentFragment = parentFragment?.parentFragment
            coordParent = parentFragment
        }

        // Every break leaves a DetailOrderMapV2Callbacks in coordParent, so this cast matches what
        // the loop found.
        val coordinator = coordParent as DetailOrderMapV2Callbacks
        val popupShownState = PopupShownState(storage.namespace("order_detail_ui"))

        return DetailOrderMapV2FlowPresenter(
            router,
            screenFactoryContract,
            coordinator,
            orderProvider,
            regionsProvider,
            vehicleTypesProvider,
            strings,
            popupShownState,
            clock,
            dateFormatter,
        )
    }
}
