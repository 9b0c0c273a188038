/*
 * Dagger factory that builds an AttributionRepository. It pulls an ApiFactory, an
 * AuthProviderContract and a KeyValueStorage from their providers and hands them to the module's
 * createAttributionProvider. The static create method lets the generated component build the
 * factory, and provideAttribution lets it call the provision directly. provideAttribution fails
 * through checkNotNullFromProvides if the module returns null.
 */
package ru.mibetec.model.attribution;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class AttributionService_Factory implements Factory<AttributionRepository> {
    /**
     * Module instance whose createAttributionProvider does the actual construction.
     */
    private final AttributionProviderFactory module;

    private final Provider<ApiFactory> networkProvider;

    private final Provider<AuthProviderContract> authProvider;

    private final Provider<KeyValueStorage> jsonStorageProvider;

    public AttributionService_Factory(AttributionProviderFactory module, Provider<ApiFactory> networkProvider, Provider<AuthProviderContract> authProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.authProvider = authProvider;
        this.jsonStorageProvider = jsonStorageProvider;
    }

    @Override
    public AttributionRepository get() {
        // Each get() resolves all three providers and calls the module again; nothing is cached in
        // this factory.
        return provideAttribution(module, networkProvider.get(), authProvider.get(), jsonStorageProvider.get());
    }

    public static AttributionService_Factory create(AttributionProviderFactory module, Provider<ApiFactory> networkProvider, Provider<AuthProviderContract> authProvider, Provider<KeyValueStorage> jsonStorageProvider) {
        return new AttributionService_Factory(module, networkProvider, authProvider, jsonStorageProvider);
    }

    public static AttributionRepository provideAttribution(AttributionProviderFactory module, ApiFactory networkProvider, AuthProviderContract authProvider, KeyValueStorage jsonStorageProvider) {
        // Preconditions.checkNotNullFromProvides wraps the module result; the module is expected to return non-null.
        return Preconditions.checkNotNullFromProvides(module.createAttributionProvider(networkProvider, authProvider, jsonStorageProvider));
    }
}
