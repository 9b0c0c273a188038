/*
 * Assembles the fullscreen details presenter from the injected services and two things taken from
 * the fragment: its component's router, which the as cast requires to be a Router or it throws,
 * and the host that getCoordinatorInterface finds.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import com.github.terrakok.cicerone.Router
import di.BaseFactory
import ru.mibetec.model.order.OrderService
import strings.StringProvider

class FullscreenDetailOrderV2PresenterFactory : BaseFactory() {

    fun createPresenter(
        screenFactoryContract: OrderDetailsComponentProvider,
        fragment: FullscreenDetailOrderV2FlowFragment,
        strings: StringProvider,
        orderProvider: OrderService,
    ): FullscreenDetailOrderV2FlowPresenter {
        // Requires a parent fragment (or its presenter) implementing OrderDetailsHost.
        return FullscreenDetailOrderV2FlowPresenter(
            fragment.component.router as Router,
            screenFactoryContract,
            getCoordinatorInterface(fragment, OrderDetailsHost::class),
            strings,
            orderProvider
        )
    }
}
