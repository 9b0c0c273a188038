/*
 * Builds the messages flow presenter from the fragment's component router, the host found by
 * getCoordinatorInterface, and fragment.orderId, which throws unless the fragment carries the
 * arguments newInstance sets.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import com.github.terrakok.cicerone.Router
import di.BaseFactory
import strings.StringProvider

class OrderMessagesV2PresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: OrderMessagesV2FlowFragment,
        screenFactory: OrderMessagesFactoryProvider,
        strings: StringProvider,
    ): OrderMessagesV2FlowPresenter {
        // Requires a parent fragment (or its presenter) implementing OrderMessagesDependencies.
        return OrderMessagesV2FlowPresenter(
            fragment.component.router as Router,
            screenFactory,
            getCoordinatorInterface(fragment, OrderMessagesDependencies::class),
            fragment.orderId,
            strings
        )
    }
}
