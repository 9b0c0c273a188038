/*
 * Builds a PaymentMethodProvider from the app config repository. get() takes the repository from
 * its provider, casts it, and hands it with the module to the static provide method, which calls
 * the module's create.
 */
package ru.mibetec.model.paymentmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Dagger factory for PaymentMethodProvider, built from the app config repository; nothing is
 * cached between get() calls.
 */
public final class PaymentMethodProviderFactory_CreateFactory implements Factory {
    private final PaymentMethodProviderFactory module;
    private final Provider networkProvider;

    public PaymentMethodProviderFactory_CreateFactory(PaymentMethodProviderFactory paymentMethodProviderFactory, Provider appConfigRepositoryProvider) {
        this.module = paymentMethodProviderFactory;
        // networkProvider actually supplies the AppConfigRepository, not a network object.
        this.networkProvider = appConfigRepositoryProvider;
    }

    /**
     * Static creator that only forwards to the constructor.
     */
    public static PaymentMethodProviderFactory_CreateFactory create(PaymentMethodProviderFactory paymentMethodProviderFactory, Provider appConfigRepositoryProvider) {
        return new PaymentMethodProviderFactory_CreateFactory(paymentMethodProviderFactory, appConfigRepositoryProvider);
    }

    /**
     * Lets the module call run with a repository that is already obtained, without needing a
     * factory instance.
     */
    public static PaymentMethodProvider providePaymentMethodProvider(PaymentMethodProviderFactory paymentMethodProviderFactory, AppConfigRepository appConfigRepository) {
        // The module must not return null here.
        return Preconditions.checkNotNullFromProvides(paymentMethodProviderFactory.create(appConfigRepository));
    }

    /**
     * The cast is checked only at run time, because networkProvider is a raw Provider.
     */
    @Override
    public PaymentMethodProvider get() {
        return providePaymentMethodProvider(this.module, (AppConfigRepository) this.networkProvider.get());
    }
}
