/*
 * Builds the item mapper and the presenter for the profile payment-methods screen. Callers first
 * create the mapper with createItemMapper and then pass it to createPresenter as
 * paymentMethodViewItemMapper. Each call builds a new instance, and the factory itself keeps no
 * state.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import currency.input.CurrencyFormatProvider
import di.BaseFactory
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import strings.StringProvider

class PaymentMethodsProfileFactory: BaseFactory() {

    fun createItemMapper(
        strings: StringProvider,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        dateFormatter: DateFormatterContract,
        currencyFormatProvider: CurrencyFormatProvider,
    ): PaymentMethodViewItemMapper {
        return PaymentMethodViewItemMapperImpl(
            strings,
            appConfigProvider,
            authProvider,
            dateFormatter,
            currencyFormatProvider
        )
    }

    fun createPresenter(
        fragment: PaymentMethodsProfileFragment,
        strings: StringProvider,
        bankCardProvider: BankCardProviderContract,
        authProvider: AuthProviderContract,
        paymentMethodViewItemMapper: PaymentMethodViewItemMapper,
        paymentMethodProvider: PaymentMethodProvider,
    ): PaymentMethodsProfilePresenter {
        return PaymentMethodsProfilePresenter(
            coordinator = getCoordinatorInterface(fragment, PaymentMethodsProfileNavigator::class),
            strings = strings,
            bankCardProvider = bankCardProvider,
            authProvider = authProvider,
            viewItemMapper = paymentMethodViewItemMapper,
            paymentMethodProvider = paymentMethodProvider
        )
    }

}
