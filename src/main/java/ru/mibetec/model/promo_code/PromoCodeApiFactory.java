/*
 * Builds the promo-code API contract for the dependency graph. The constructor or create stores
 * the module and an unresolved network provider. Each get call resolves that provider and hands
 * the ApiFactory to the static provide method, which delegates to the module.
 */
package ru.mibetec.model.promo_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

/**
 * Dagger factory that creates PromoCodeProviderContract from the ApiFactory through the module each time get()
 * runs.
 */
public final class PromoCodeApiFactory implements Factory {
    private final PromoCodeProviderFactory module;
    /**
     * Raw provider expected to yield an ApiFactory; get casts its value, so any other type fails
     * with ClassCastException.
     */
    private final Provider networkProvider;

    public PromoCodeApiFactory(PromoCodeProviderFactory promoCodeProviderFactory, Provider apiFactoryProvider) {
        this.module = promoCodeProviderFactory;
        this.networkProvider = apiFactoryProvider;
    }

    public static PromoCodeApiFactory create(PromoCodeProviderFactory promoCodeProviderFactory, Provider apiFactoryProvider) {
        return new PromoCodeApiFactory(promoCodeProviderFactory, apiFactoryProvider);
    }

    public static PromoCodeProviderContract providePromoCodeApi(PromoCodeProviderFactory promoCodeProviderFactory, ApiFactory apiFactory) {
        // Preconditions.checkNotNullFromProvides wraps the module result, so providePromoCodeApi must return non-null.
        return Preconditions.checkNotNullFromProvides(promoCodeProviderFactory.create(apiFactory));
    }

    @Override
    public PromoCodeProviderContract get() {
        // The provider is read on every call, so this class keeps no ApiFactory or contract
        // between calls.
        return providePromoCodeApi(this.module, (ApiFactory) this.networkProvider.get());
    }
}
