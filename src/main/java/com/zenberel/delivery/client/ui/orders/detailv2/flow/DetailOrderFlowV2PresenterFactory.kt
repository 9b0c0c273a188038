/*
 * Builds the flow presenter from the fragment and the injected dependencies. It also supplies the
 * converter that turns additional actions into dialog items.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import maintenance.MaintenanceInteractor
import notification.NotificationPermissionRepository
import di.BaseFactory
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.order.OrderService
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class DetailOrderFlowV2PresenterFactory : BaseFactory() {

    /**
     * Returns ActionItemFactory typed as its converter interface.
     */
    fun createActionMapper(strings: StringProvider): AdditionalActionConverter =
        ActionItemFactory(strings)

    /**
     * Reads the order id and both flags from the fragment at call time, so they must already be
     * set when this runs.
     */
    fun createPresenter(
        fragment: DetailOrderFlowV2Fragment,
        screenFactory: DetailOrderFlowRouter,
        maintenanceProvider: MaintenanceInteractor,
        composeOrderProvider: ComposeOrderRepository,
        orderProvider: OrderService,
        strings: StringProvider,
        appConfigProvider: AppConfigRepository,
        whitelabelProvider: WhiteLabelConfig,
        permissionProvider: NotificationPermissionRepository
    ): DetailOrderFlowV2Presenter {
        // The router comes from the fragment component and is cast to Router, which throws
        // ClassCastException for any other type. Two fragment flags are renamed on the way:
        // popupsAllowed becomes promotionEnabled and shouldOpenMessages becomes isNewOrder.
        return DetailOrderFlowV2Presenter(
            innerRouter = fragment.component.router as Router,
            screenFactory = screenFactory,
            orderProvider = orderProvider,
            maintenanceProviderContract = maintenanceProvider,
            composeOrderProvider = composeOrderProvider,
            orderId = fragment.orderId,
            promotionEnabled = fragment.popupsAllowed,
            isNewOrder = fragment.shouldOpenMessages,
            strings = strings,
            appConfigProvider = appConfigProvider,
            whiteLabelProvider = whitelabelProvider,
            permissionProvider = permissionProvider
        )
    }
}
