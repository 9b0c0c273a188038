package com.zenberel.delivery.client.ui.orders.detailv2.legend

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

/**
 * Builds the legend presenter, wiring it to the nearest DetailOrderLegendCallbacks above the fragment.
 */
class PresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: DetailOrderLegendV2Fragment,
        strings: StringProvider,
        vehicleTypesProvider: VehicleTypeRepository,
        router: Router,
    ): DetailOrderLegendV2Presenter {
        return DetailOrderLegendV2Presenter(
            router = router,
            strings = strings,
            coordinator = findCoordinator(fragment),
            vehicleTypesProvider
        )
    }

    // Walks up the parent fragments (their presenters first), then falls back to the activity
    private fun findCoordinator(fragment: Fragment): DetailOrderLegendCallbacks {
        var parent = fragment.parentFragment
        while (parent != null) {
            // Moxy fragments expose presenter, bottom-panel flow fragments expose flowPresenter;
            // either may be the coordinator.
            val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is DetailOrderLegendCallbacks) {
                return parentPresenter
            }
            // A parent fragment that itself implements DetailOrderLegendCallbacks also counts, checked after
            // its presenter.
            if (parent is DetailOrderLegendCallbacks) {
                return parent
            }
            parent = parent.parentFragment
        }
        // Throws if neither a parent nor the activity is a DetailOrderLegendCallbacks, so the legend must be
        // hosted under one.
        return fragment.activity as? DetailOrderLegendCallbacks
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${DetailOrderLegendCallbacks::class.simpleName}")
    }
}
