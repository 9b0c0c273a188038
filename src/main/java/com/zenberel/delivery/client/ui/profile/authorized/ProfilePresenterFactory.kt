/*
 * Builds the authorized-profile presenter. Every dependency is passed through unchanged except the
 * Context, which is used only to create the IconSuffixTextDecorator given as the unread badge
 * decorator.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import currency.input.CurrencyFormatProvider
import phone.PhoneFormatUtils
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

/**
 * The factory for creating [ProfilePresenter] instances.
 */
class ProfilePresenterFactory {

    /**
     * Each call returns a new ProfilePresenter typed as AuthorizedProfilePresenter, so callers see
     * only that type. The decorator gets the same Context and uses it to load its icon drawable.
     */
    fun createPresenter(
        appConfigProvider: AppConfigRepository,
        regionsProvider: RegionRepository,
        phoneFormatUtils: PhoneFormatUtils,
        authProvider: AuthProviderContract,
        country: Country,
        strings: StringProvider,
        context: Context,
        currencyFormatProvider: CurrencyFormatProvider,
        whitelabelProvider: WhiteLabelConfig,
        paymentMethodProvider: PaymentMethodProvider,
    ): AuthorizedProfilePresenter = ProfilePresenter(
        appConfigProvider = appConfigProvider,
        regionsProvider = regionsProvider,
        phoneFormatUtils = phoneFormatUtils,
        authProvider = authProvider,
        country = country,
        strings = strings,
        unreadBadgeDecorator = IconSuffixTextDecorator(context),
        currencyFormatProvider = currencyFormatProvider,
        whitelabelProvider = whitelabelProvider,
        paymentMethodProvider = paymentMethodProvider
    )
}
