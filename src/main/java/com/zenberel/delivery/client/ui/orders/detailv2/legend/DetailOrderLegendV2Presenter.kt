/*
 * Fills the legend view once, on its first attach, with marker items built from the coordinator's
 * order and three fixed hint strings. The order is never cached.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapMarkerFactory
import strings.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class DetailOrderLegendV2Presenter(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: DetailOrderLegendCallbacks,
    vehicleTypesProvider: VehicleTypeRepository,
) : BaseMoxyPresenter<DetailOrderLegendV2View>() {

    /**
     * Every read asks the coordinator again, so the legend uses whatever order the coordinator
     * holds at that moment.
     */
    private val order: Order
        get() = coordinator.getOrder()

    fun close() {
        router.exit()
    }

    /**
     * Built once per presenter from the vehicle type repository and strings, and used only in
     * onFirstViewAttach.
     */
    private val legendItemsMapper = OrderMapMarkerFactory(vehicleTypesProvider, strings)

    /**
     * Moxy calls this once per presenter, not for every view that attaches, and replays the
     * recorded view state to views that attach later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLegendItems(legendItemsMapper.createLegendMarkers(order))
        viewState.setLegendHint(strings.getString(StringIds.legendHint))
        viewState.setLegendHintTitle(strings.getString(StringIds.legendHintTitle))
        viewState.setLegendPointsHint(strings.getString(StringIds.legendPointsHint))
    }
}
