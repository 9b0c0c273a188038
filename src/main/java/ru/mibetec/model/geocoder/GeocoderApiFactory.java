/*
 * Dagger factory for GeocoderApi: get() takes an ApiFactory and an AppConfigRepository from their
 * Providers. It passes them to GeocoderModule.provideGeocoderApi through the static
 * provideGeocoderApi, which throws if the module returns null.
 */
package ru.mibetec.model.geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.geocoder.remote.GeocoderApi;

public final class GeocoderApiFactory implements Factory<GeocoderApi> {
    private final GeocoderModule factory;
    private final Provider<ApiFactory> networkModulePresenterProvider;
    private final Provider<AppConfigRepository> appConfigProviderPresenterProvider;

    /**
     * Stores the module and Providers only; neither Provider is called until get().
     */
    public GeocoderApiFactory(GeocoderModule factory, Provider<ApiFactory> networkModulePresenterProvider, Provider<AppConfigRepository> appConfigProviderPresenterProvider) {
        this.factory = factory;
        this.networkModulePresenterProvider = networkModulePresenterProvider;
        this.appConfigProviderPresenterProvider = appConfigProviderPresenterProvider;
    }

    public static GeocoderApiFactory create(GeocoderModule factory, Provider<ApiFactory> networkModulePresenterProvider, Provider<AppConfigRepository> appConfigProviderPresenterProvider) {
        return new GeocoderApiFactory(factory, networkModulePresenterProvider, appConfigProviderPresenterProvider);
    }

    public static GeocoderApi provideGeocoderApi(GeocoderModule factory, ApiFactory network, AppConfigRepository appConfigRepository) {
        return Preconditions.checkNotNullFromProvides(factory.provideGeocoderApi(network, appConfigRepository));
    }

    @Override
    public GeocoderApi get() {
        // Resolves both dependencies on every call, so each get() yields whatever instance the
        // module builds now; any caching must come from a scope around this factory.
        return provideGeocoderApi(factory, networkModulePresenterProvider.get(), appConfigProviderPresenterProvider.get());
    }
}
