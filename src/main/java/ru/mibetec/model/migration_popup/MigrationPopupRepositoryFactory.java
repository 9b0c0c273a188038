/*
 * Supplies the MigrationPopupProvider repository for Dagger from five dependencies: an ApiFactory,
 * a KeyValueStorage, an AppReportPresenterModule, AppResources and a Clock. get() resolves and
 * casts each provider, then hands the values in that order to the module's create. The result is
 * null-checked and cast to MigrationPopupProvider.
 */
package ru.mibetec.model.migration_popup;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import time.Clock;
import app.translations.AppResources;

public final class MigrationPopupRepositoryFactory implements Factory {
    private final Provider cacheProvider;
    private final Provider httpClientProvider;
    private final Provider jsonStorageProvider;
    private final MigrationPopupModule module;
    private final Provider networkProvider;
    private final Provider resourceProvider;

    /**
     * get() uses the value of cacheProvider as AppResources and the value of resourceProvider as
     * the Clock. Callers must therefore pass the providers in this positional order.
     */
    public MigrationPopupRepositoryFactory(MigrationPopupModule module, Provider networkProvider, Provider jsonStorageProvider, Provider httpClientProvider, Provider cacheProvider, Provider resourceProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
        this.jsonStorageProvider = jsonStorageProvider;
        this.httpClientProvider = httpClientProvider;
        this.cacheProvider = cacheProvider;
        this.resourceProvider = resourceProvider;
    }

    public static MigrationPopupRepositoryFactory create(MigrationPopupModule module, Provider networkProvider, Provider jsonStorageProvider, Provider httpClientProvider, Provider cacheProvider, Provider resourceProvider) {
        return new MigrationPopupRepositoryFactory(module, networkProvider, jsonStorageProvider, httpClientProvider, cacheProvider, resourceProvider);
    }

    public static MigrationPopupProvider provideMigrationPopupRepository(MigrationPopupModule module, ApiFactory network, KeyValueStorage jsonStorage, AppReportPresenterModule httpClient, AppResources cache, Clock clock) {
        // checkNotNullFromProvides throws if the module returns null. The cast then throws
        // ClassCastException if the module's object is not a MigrationPopupProvider.
        return (MigrationPopupProvider) dagger.internal.Preconditions.checkNotNullFromProvides(module.create(network, jsonStorage, httpClient, cache, clock));
    }

    @Override
    public MigrationPopupProvider get() {
        return provideMigrationPopupRepository(this.module, (ApiFactory) this.networkProvider.get(), (KeyValueStorage) this.jsonStorageProvider.get(), (AppReportPresenterModule) this.httpClientProvider.get(), (AppResources) this.cacheProvider.get(), (Clock) this.resourceProvider.get());
    }
}
