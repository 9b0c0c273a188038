package ru.mibetec.model.geocoder

import android.content.Context
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Default module implementation for [GeocoderProvider]
 */
class GeocoderModule {

    /**
     * The API is built for the apiType in the client config, which is read once when this is
     * provided.
     */
    fun provideGeocoderApi(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository
    ): GeocoderApi =
        apiBuilder.createApi(GeocoderApi::class.java, appConfigProvider.getClientConfigDao().apiType)

    /**
     * Wires the provider to the region repository, both config sources and the backend API, and
     * hides the internal class behind GeocoderProviderContract.
     */
    fun provideGeocoderProvider(
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        geocoderApi: GeocoderApi,
        context: Context,
        regionProvider: RegionRepository,
    ): GeocoderProviderContract = GeocoderProvider(
        appConfigProvider = appConfigProvider,
        firebaseConfigProvider = firebaseConfigProvider,
        geocoderApi = geocoderApi,
        context = context,
        regionProvider = regionProvider
    )
}
