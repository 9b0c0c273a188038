/*
 * Supplies the detail-order flow with the screens it navigates to. Each method builds a new screen
 * from its arguments alone, and nothing is cached or shared, so the methods can be called in any
 * order and repeatedly. The maintenance and cancel screens are returned as BaseFlowHost rather
 * than as their concrete types.
 */
package app.navigation

import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2Screen
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorScreen
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowRouter
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendScreen
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragmentFactory
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2Screen
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.local.Order

class DetailOrderFlowFactory : DetailOrderFlowRouter {
    override fun maintenanceScreen(useCase: UseCase): BaseFlowHost = MaintenanceScreen(
        useCase
    )

    override fun orderScreen(order: Order): BaseFlowHost = CancelOrderScreen(order)

    override fun newOrderScreen(): DetailOrderLegendScreen = DetailOrderLegendScreen()

    override fun errorScreen(error: DetailOrderError): DetailOrderErrorScreen = DetailOrderErrorScreen(error)

    override fun backScreen(): FullscreenDetailOrderV2Screen = FullscreenDetailOrderV2Screen()

    override fun closeScreen(): DetailOrderMapV2FlowFragmentFactory = DetailOrderMapV2FlowFragmentFactory()

    /**
     * Only the id is passed on, so the messages screen is built without the rest of the Order
     * object.
     */
    override fun orderScreenById(orderId: Long): OrderMessagesV2Screen = OrderMessagesV2Screen(orderId)
}
