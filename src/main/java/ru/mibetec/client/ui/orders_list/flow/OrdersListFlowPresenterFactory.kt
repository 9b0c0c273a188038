/*
 * Builds OrdersListFlowPresenter from dependencies passed in by the caller. The inner router is
 * the only value it does not receive directly: it takes it from the fragment's component.
 */
package ru.mibetec.client.ui.orders_list.flow

import maintenance.MaintenanceInteractor
import app.ui.resources.OrdersScreenContract
import di.BaseFactory
import phone.PhoneFormatProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import strings.StringProvider

/**
 * Factory for order list flow presenter.
 */
class OrdersListFlowPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: OrdersListFlowFragment,
        screenFactory: OrdersScreenContract,
        strings: StringProvider,
        maintenanceProvider: MaintenanceInteractor,
        authProvider: AuthProviderContract,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        appConfigProvider: AppConfigRepository,
        composeOrderProvider: ComposeOrderRepository,
        orderProvider: OrderService,
        phoneFormatProvider: PhoneFormatProvider
    ): OrdersListFlowPresenter {
        // Arguments are positional. maintenanceProvider and authProvider come in the opposite
        // order to this method's parameters, so reordering either list must keep each value
        // matched to the right constructor parameter.
        return OrdersListFlowPresenter(
            fragment.getComponent().router,
            strings,
            screenFactory,
                authProvider,
                maintenanceProvider,
                firebaseConfigProvider,
                appConfigProvider,
                composeOrderProvider,
                orderProvider,
                phoneFormatProvider
        )
    }
}
