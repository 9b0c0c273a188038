/*
 * Builds the rate-order API contract for the dependency graph. The module and network provider are
 * stored unresolved. Each get call resolves an ApiFactory and passes it through the static provide
 * method to the module's create.
 */
package ru.mibetec.model.rateorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

/**
 * Dagger factory that creates RateOrderProviderContract from the ApiFactory through the module each time get()
 * runs.
 */
public final class RateOrderApiFactory implements Factory {
    private final RateOrderProviderFactory module;
    /**
     * Raw provider; its value is cast to ApiFactory in get, so a provider of another type throws
     * ClassCastException there.
     */
    private final Provider networkProvider;

    public RateOrderApiFactory(RateOrderProviderFactory rateOrderProviderFactory, Provider apiFactoryProvider) {
        this.module = rateOrderProviderFactory;
        this.networkProvider = apiFactoryProvider;
    }

    public static RateOrderApiFactory create(RateOrderProviderFactory rateOrderProviderFactory, Provider apiFactoryProvider) {
        return new RateOrderApiFactory(rateOrderProviderFactory, apiFactoryProvider);
    }

    public static RateOrderProviderContract provideRateOrderApi(RateOrderProviderFactory rateOrderProviderFactory, ApiFactory apiFactory) {
        // Preconditions.checkNotNullFromProvides wraps the module result, so provideRateOrderApi must return non-null.
        return Preconditions.checkNotNullFromProvides(rateOrderProviderFactory.create(apiFactory));
    }

    @Override
    public RateOrderProviderContract get() {
        // Nothing is cached between calls: each call reads the provider and asks the module for a
        // new contract.
        return provideRateOrderApi(this.module, (ApiFactory) this.networkProvider.get());
    }
}
