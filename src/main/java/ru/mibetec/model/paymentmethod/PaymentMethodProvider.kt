/*
 * Derives the payment choices from the server config that the repository holds. The config is read
 * again on each call, so results follow whatever config is loaded at that moment.
 */
package ru.mibetec.model.paymentmethod

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.AppConfigRepository

class PaymentMethodProvider(
    private val appConfigProvider: AppConfigRepository,
) {
    /** Maps every order form type to the payment types configured for it. */
    fun calculateAvailablePaymentTypes(): Map<OrderFormType, List<PaymentType>> {
        // Every form type gets a key, even one with no matching option. With option A for [X] and
        // option B for [X, Y], X maps to [A, B], Y maps to [B], and other types map to an empty
        // list.
        return OrderFormType.entries.associateWith { orderFormType ->
            appConfigProvider.serverConfigDao.availablePaymentOptions
                .asSequence()
                .filter { orderFormType in it.types }
                .map { PaymentType.fromPaymentMethod(it.method) }
                .toList()
        }
    }

    fun getPaymentTypes() = appConfigProvider.serverConfigDao.availablePaymentOptions.map { it.method }

    fun isPaymentAvailable(): Boolean {
        // This checks only the bank-card flag, not the option list used above.
        return appConfigProvider.serverConfigDao.hasBankCardPaymentOption
    }
}
