/*
 * Dagger factory that yields the PaymentMethodViewItemMapper for the payment methods profile
 * screen. It keeps the module plus five providers. get() resolves each provider and hands the
 * values, in parameter order, to the static provideInteractor, which calls the module's
 * createItemMapper and rejects a null result through checkNotNullFromProvides. Nothing is resolved
 * at construction, so dependencies are fetched only when get() runs.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

public final class PaymentMethodsProfileInteractorFactory implements Factory<PaymentMethodViewItemMapper> {
    /**
     * Module whose createItemMapper builds the mapper; get() passes it as the instance argument.
     */
    private final PaymentMethodsProfileFactory module;

    private final Provider<StringProvider> resourcesProvider;

    private final Provider<AppConfigRepository> appConfigProvider;

    private final Provider<AuthProviderContract> authProviderProvider;

    private final Provider<DateFormatterContract> dateFormatterProvider;

    /**
     * Supplies the CurrencyFormatProvider that ends up as the last argument of createItemMapper.
     */
    private final Provider<CurrencyFormatProvider> interactorProvider;

    public PaymentMethodsProfileInteractorFactory(PaymentMethodsProfileFactory module,
                                                  Provider<StringProvider> resourcesProvider,
                                                  Provider<AppConfigRepository> appConfigProvider,
                                                  Provider<AuthProviderContract> authProviderProvider,
                                                  Provider<DateFormatterContract> dateFormatterProvider,
                                                  Provider<CurrencyFormatProvider> interactorProvider) {
        // No argument is null-checked here; a null module or provider fails only when get() runs.
        this.module = module;

        this.resourcesProvider = resourcesProvider;

        this.appConfigProvider = appConfigProvider;

        this.authProviderProvider = authProviderProvider;

        this.dateFormatterProvider = dateFormatterProvider;

        this.interactorProvider = interactorProvider;
    }

    /**
     * Static creation path equivalent to the constructor; it only stores the providers.
     */
    public static PaymentMethodsProfileInteractorFactory create(PaymentMethodsProfileFactory module,
                                                                Provider<StringProvider> resourcesProvider,
                                                                Provider<AppConfigRepository> appConfigProvider,
                                                                Provider<AuthProviderContract> authProviderProvider,
                                                                Provider<DateFormatterContract> dateFormatterProvider,
                                                                Provider<CurrencyFormatProvider> interactorProvider) {
        return new PaymentMethodsProfileInteractorFactory(module, resourcesProvider, appConfigProvider, authProviderProvider, dateFormatterProvider, interactorProvider);
    }

    /**
     * Static entry point so the graph can build the mapper without a factory instance. The result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PaymentMethodViewItemMapper provideInteractor(PaymentMethodsProfileFactory instance, StringProvider resources, AppConfigRepository appConfig, AuthProviderContract authProvider, DateFormatterContract dateFormatter, CurrencyFormatProvider currencyFormatProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createItemMapper(resources, appConfig, authProvider, dateFormatter, currencyFormatProvider));
    }

    @Override
    public PaymentMethodViewItemMapper get() {
        // Each call resolves every provider again and calls createItemMapper again. This class
        // keeps no cached mapper, so any sharing comes from the providers or the module.
        return provideInteractor(module, resourcesProvider.get(), appConfigProvider.get(), authProviderProvider.get(), dateFormatterProvider.get(), interactorProvider.get());
    }
}
