/*
 * Builds the presenter for the order payment block. createPresenter takes the compose-order form
 * and eight providers: auth, bank cards, strings, time zones, date formatting, currency
 * formatting, app config and payment methods. It passes them unchanged to
 * ComposeOrderPaymentPresenter and does no work of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import currency.input.CurrencyFormatProvider
import timezone.TimeZoneProvider
import strings.StringProvider

class PaymentPresenterFactory : ComposeOrderFormLocator() {

    fun createPresenter(
        form: ComposeOrderForm,
        authProvider: AuthProviderContract,
        bankCardProvider: BankCardProviderContract,
        strings: StringProvider,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatterContract,
        currencyFormatProvider: CurrencyFormatProvider,
        appConfigProvider: AppConfigRepository,
        paymentMethodProvider: PaymentMethodProvider,
    ): ComposeOrderPaymentPresenter {
        // Arguments go in by position, in the same order as the parameters. Each call returns a
        // new presenter, so the factory keeps no state between calls.
        return ComposeOrderPaymentPresenter(
            form,
            authProvider,
            bankCardProvider,
            strings,
            timeZoneProvider,
            dateFormatter,
            currencyFormatProvider,
            appConfigProvider,
            paymentMethodProvider
        )
    }
}
