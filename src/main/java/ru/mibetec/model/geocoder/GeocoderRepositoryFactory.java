/*
 * Dagger factory that assembles a GeocoderProviderContract from GeocoderModule. get() resolves the
 * app config, remote config, GeocoderApi, application Context and RegionRepository Providers in
 * that order. It passes them to the static provideGeocoder, which forwards to the module and
 * throws when the module returns null.
 */
package ru.mibetec.model.geocoder;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.geocoder.remote.GeocoderApi;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

/**
 * Dagger factory for GeocoderProviderContract. It takes five dependencies and creates a new instance on
 * every get(), unless a scope set elsewhere caches the result. The Context is passed through
 * unchanged, so its lifetime must outlive the geocoder that holds it.
 */
public final class GeocoderRepositoryFactory implements Factory<GeocoderProviderContract> {
    /**
     * Module instance whose provideGeocoderProvider does the actual construction; this factory
     * only gathers its arguments.
     */
    private final GeocoderModule factory;
    private final Provider<AppConfigRepository> appConfigProviderPresenterProvider;
    private final Provider<FirebaseConfigProviderContract> firebaseConfigProviderPresenterProvider;
    /**
     * Supplies the remote API client the geocoder is built with, separate from the app config
     * Provider above.
     */
    private final Provider<GeocoderApi> geocoderApiPresenterProvider;
    /**
     * Yields the Context passed as the application argument; it is not wrapped or converted before
     * reaching the module.
     */
    private final Provider<Context> applicationPresenterProvider;
    private final Provider<RegionRepository> regionProviderPresenterProvider;

    /**
     * Only keeps references; no dependency is resolved until get() runs, so constructing the
     * factory calls none of the Providers.
     */
    public GeocoderRepositoryFactory(GeocoderModule factory, Provider<AppConfigRepository> appConfigProviderPresenterProvider, Provider<FirebaseConfigProviderContract> firebaseConfigProviderPresenterProvider, Provider<GeocoderApi> geocoderApiPresenterProvider, Provider<Context> applicationPresenterProvider, Provider<RegionRepository> regionProviderPresenterProvider) {
        this.factory = factory;
        this.appConfigProviderPresenterProvider = appConfigProviderPresenterProvider;
        this.firebaseConfigProviderPresenterProvider = firebaseConfigProviderPresenterProvider;
        this.geocoderApiPresenterProvider = geocoderApiPresenterProvider;
        this.applicationPresenterProvider = applicationPresenterProvider;
        this.regionProviderPresenterProvider = regionProviderPresenterProvider;
    }

    /**
     * Equivalent to the constructor; it takes the same six arguments in the same order.
     */
    public static GeocoderRepositoryFactory create(GeocoderModule factory, Provider<AppConfigRepository> appConfigProviderPresenterProvider, Provider<FirebaseConfigProviderContract> firebaseConfigProviderPresenterProvider, Provider<GeocoderApi> geocoderApiPresenterProvider, Provider<Context> applicationPresenterProvider, Provider<RegionRepository> regionProviderPresenterProvider) {
        return new GeocoderRepositoryFactory(factory, appConfigProviderPresenterProvider, firebaseConfigProviderPresenterProvider, geocoderApiPresenterProvider, applicationPresenterProvider, regionProviderPresenterProvider);
    }

    /**
     * Parameter order must match GeocoderModule.provideGeocoderProvider. The types are all different, so a
     * mismatch will not compile, but a null result is rejected at runtime.
     */
    public static GeocoderProviderContract provideGeocoder(GeocoderModule factory, AppConfigRepository appConfigParams, FirebaseConfigProviderContract firebaseConfig, GeocoderApi geocoderApi, Context application,
            RegionRepository regionProvider) {
        return Preconditions.checkNotNullFromProvides(factory.provideGeocoderProvider(appConfigParams, firebaseConfig, geocoderApi, application, regionProvider));
    }

    @Override
    public GeocoderProviderContract get() {
        // Provider calls follow the parameter order of provideGeocoder, and all five run on every
        // call before the module is invoked.
        return provideGeocoder(factory, appConfigProviderPresenterProvider.get(), firebaseConfigProviderPresenterProvider.get(), geocoderApiPresenterProvider.get(), applicationPresenterProvider.get(),
                regionProviderPresenterProvider.get());
    }
}
