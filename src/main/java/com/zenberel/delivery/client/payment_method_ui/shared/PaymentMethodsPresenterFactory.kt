/*
 * Assembles a PaymentMethodsPresenter from the fragment's argument-backed properties (mode,
 * payment types, selection, order payment provider, listener) and the services passed in. Reading
 * those properties triggers their lazy Bundle lookups, so the fragment's arguments must already be
 * set, as newInstance does.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.bank_card.BankCardProvider
import timezone.TimeZoneProvider

internal class PaymentMethodsPresenterFactory {
    fun createPresenter(
        fragment: PaymentMethodsFragment,
        strings: StringProvider,
        bankCardProvider: BankCardProvider,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatterContract,
        authProvider: AuthProviderContract,
        currencyFormatProvider: CurrencyFormatProvider
    ): PaymentMethodsPresenter =
        with(fragment) {
            PaymentMethodsPresenter(mode, paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider, bankCardProvider,
                strings, timeZoneProvider, dateFormatter, authProvider, listener, currencyFormatProvider)
        }
}
