/*
 * Builds a PaymentMethodSelectPresenter from the fragment's argument-backed properties and
 * listener, plus the given string provider, reading them when called.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import strings.StringProvider

class PaymentMethodSelectPresenterFactory {
    fun createPresenter(fragment: PaymentMethodSelectFragment, strings: StringProvider): PaymentMethodSelectPresenter =
        with(fragment) {
            PaymentMethodSelectPresenter(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider, strings, listener)
        }
}
