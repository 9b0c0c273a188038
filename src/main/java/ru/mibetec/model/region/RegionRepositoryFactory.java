/*
 * Assembles a RegionRepository for the dependency graph. It stores the regions module and five
 * unresolved providers. On get it resolves the ApiFactory, AppReportPresenterModule, AppResources,
 * key-value storage and Clock, then passes them to the module's createRegionsProvider. The static
 * provide method does the same for callers that hold resolved values.
 */
package ru.mibetec.model.region;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.room.AppReportPresenterModule;

import app.translations.AppResources;

import ru.mibetec.base.model.network.ApiFactory;

import time.Clock;

public final class RegionRepositoryFactory implements Factory {
    /**
     * Module whose createRegionsProvider builds the repository; the same instance serves every get
     * call.
     */
    private final RegionsModule module;
    private final Provider apiFactoryProvider;
    private final Provider appReportPresenterModuleProvider;
    private final Provider appResourcesProvider;
    /**
     * Expected to yield a KeyValueStorage; get casts its value to that interface.
     */
    private final Provider jsonStorageProvider;
    private final Provider clockProvider;

    public RegionRepositoryFactory(RegionsModule regionsModule, Provider apiFactoryProvider, Provider appReportPresenterModuleProvider, Provider appResourcesProvider, Provider jsonStorageProvider, Provider clockProvider) {
        this.module = regionsModule;
        this.apiFactoryProvider = apiFactoryProvider;
        this.appReportPresenterModuleProvider = appReportPresenterModuleProvider;
        this.appResourcesProvider = appResourcesProvider;
        this.jsonStorageProvider = jsonStorageProvider;
        this.clockProvider = clockProvider;
    }

    public static RegionRepositoryFactory create(RegionsModule regionsModule, Provider apiFactoryProvider, Provider appReportPresenterModuleProvider, Provider appResourcesProvider, Provider jsonStorageProvider, Provider clockProvider) {
        return new RegionRepositoryFactory(regionsModule, apiFactoryProvider, appReportPresenterModuleProvider, appResourcesProvider, jsonStorageProvider, clockProvider);
    }

    /**
     * Forwards every argument unchanged to the module, in the order the module method declares
     * them.
     */
    public static RegionRepository provideRegionRepository(RegionsModule regionsModule, ApiFactory apiFactory, AppReportPresenterModule appReportPresenterModule, AppResources appResources, KeyValueStorage jsonStorage, Clock clock) {
        // The module must return non-null, because the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(regionsModule.createRegionsProvider(apiFactory, appReportPresenterModule, appResources, jsonStorage, clock));
    }

    @Override
    public RegionRepository get() {
        // Each get call reads all five providers left to right and calls the module again, so this
        // factory adds no caching of its own. A provider yielding the wrong type throws
        // ClassCastException before the module is reached.
        return provideRegionRepository(this.module, (ApiFactory) this.apiFactoryProvider.get(), (AppReportPresenterModule) this.appReportPresenterModuleProvider.get(), (AppResources) this.appResourcesProvider.get(), (KeyValueStorage) this.jsonStorageProvider.get(), (Clock) this.clockProvider.get());
    }
}
