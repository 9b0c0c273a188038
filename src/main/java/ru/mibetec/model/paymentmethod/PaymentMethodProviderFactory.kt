/*
 * Builds a new PaymentMethodProvider around the given config repository on each call.
 */
package ru.mibetec.model.paymentmethod

import ru.mibetec.model.appconfig.AppConfigRepository

class PaymentMethodProviderFactory() {
    fun create(appConfigProvider: AppConfigRepository): PaymentMethodProvider {
        return PaymentMethodProvider(appConfigProvider)
    }
}
