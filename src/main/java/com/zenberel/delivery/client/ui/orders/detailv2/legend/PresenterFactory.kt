package com.zenberel.delivery.client.ui.orders.detailv2.legend

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

/**
 * Builds the legend presenter, wiring it to the nearest ProfilePresenter above the fragment.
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
    private fun findCoordinator(fragment: Fragment): ProfilePresenter {
        var parent = fragment.parentFragment
        while (parent != null) {
            // Moxy fragments expose presenter, bottom-panel flow fragments expose flowPresenter;
            // either may be the coordinator.
            val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.flowPresenter
            if (parentPresenter is ProfilePresenter) {
                return parentPresenter
            }
            // A parent fragment that itself implements ProfilePresenter also counts, checked after
            // its presenter.
            if (parent is ProfilePresenter) {
                return parent
            }
            parent = parent.parentFragment
        }
        // Throws if neither a parent nor the activity is a ProfilePresenter, so the legend must be
        // hosted under one.
        return fragment.activity as? ProfilePresenter
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${ProfilePresenter::class.simpleName}")
    }
}
