package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.PresenterProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import resources.StringProvider;

/**
 * Dagger-style factory that builds a PaymentMethodViewItemMapper via the module's
 * createItemMapper. The field named interactorProvider carries the CurrencyFormatProvider, not an
 * interactor.
 */
public final class PaymentMethodsProfileInteractorFactory implements Factory<PaymentMethodViewItemMapper> {
    private final PaymentMethodsProfileFactory module;

    private final PresenterProvider<StringProvider> resourcesProvider;

    private final PresenterProvider<AppConfigRepository> appConfigProvider;

    private final PresenterProvider<AuthProviderContract> authProviderProvider;

    private final PresenterProvider<DateFormatterContract> dateFormatterProvider;

    private final PresenterProvider<CurrencyFormatProvider> interactorProvider;

    /**
     * Holds providers only; nothing is resolved until get() is called.
     */
    public PaymentMethodsProfileInteractorFactory(PaymentMethodsProfileFactory module,
                                                  PresenterProvider<StringProvider> resourcesProvider,
                                                  PresenterProvider<AppConfigRepository> appConfigProvider,
                                                  PresenterProvider<AuthProviderContract> authProviderProvider,
                                                  PresenterProvider<DateFormatterContract> dateFormatterProvider,
                                                  PresenterProvider<CurrencyFormatProvider> interactorProvider) {
        this.module = module;

        this.resourcesProvider = resourcesProvider;

        this.appConfigProvider = appConfigProvider;

        this.authProviderProvider = authProviderProvider;

        this.dateFormatterProvider = dateFormatterProvider;

        this.interactorProvider = interactorProvider;
    }

    public static PaymentMethodsProfileInteractorFactory create(PaymentMethodsProfileFactory module,
                                                                PresenterProvider<StringProvider> resourcesProvider,
                                                                PresenterProvider<AppConfigRepository> appConfigProvider,
                                                                PresenterProvider<AuthProviderContract> authProviderProvider,
                                                                PresenterProvider<DateFormatterContract> dateFormatterProvider,
                                                                PresenterProvider<CurrencyFormatProvider> interactorProvider) {
        return new PaymentMethodsProfileInteractorFactory(module, resourcesProvider, appConfigProvider, authProviderProvider, dateFormatterProvider, interactorProvider);
    }

    /**
     * Static entry point so the graph can build the mapper without a factory instance. The result
     * passes through Preconditions.e before it is returned.
     */
    public static PaymentMethodViewItemMapper provideInteractor(PaymentMethodsProfileFactory instance, StringProvider resources, AppConfigRepository appConfig, AuthProviderContract authProvider, DateFormatterContract dateFormatter, CurrencyFormatProvider currencyFormatProvider) {
        return Preconditions.e(instance.createItemMapper(resources, appConfig, authProvider, dateFormatter, currencyFormatProvider));
    }

    /**
     * Resolves every provider on each call, so whether the dependencies are shared or fresh
     * depends on those providers.
     */
    @Override
    public PaymentMethodViewItemMapper get() {
        // Argument order must match provideInteractor's parameters, since several of them are
        // different provider types in a fixed position.
        return provideInteractor(module, resourcesProvider.get(), appConfigProvider.get(), authProviderProvider.get(), dateFormatterProvider.get(), interactorProvider.get());
    }
}
