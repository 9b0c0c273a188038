/*
 * Builds a PaymentSystemPresenter from the fragment's parameters and callback, which newInstance
 * must have set, plus the order and string services.
 */
package com.zenberel.delivery.client.payment_system_ui

import di.BaseFactory
import ru.mibetec.model.order.OrderService
import strings.StringProvider

class PaymentSystemPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: PaymentSystemFragment,
        orderProvider: OrderService,
        strings: StringProvider
    ): PaymentSystemPresenter {
        return PaymentSystemPresenter(
            orderProvider,
            fragment.parameters,
            fragment.callback,
            strings
        )
    }
}
