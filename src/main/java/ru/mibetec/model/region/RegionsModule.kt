/*
 * Wires up the region repository: an API client whose Gson writes null fields, a network resource
 * over that API and the database, and a provider keeping its preferences in a separate storage
 * namespace.
 */
package ru.mibetec.model.region

import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.GsonBuilder
import app.model.room.AppReportPresenterModule
import app.translations.AppResources
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import time.Clock
import timezone.TimeZoneProvider

class RegionsModule {
    fun createRegionsProvider(
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        resources: AppResources,
        storage: KeyValueStorage,
        clock: Clock
    ): RegionRepository {
        // Null fields are written into the request JSON instead of being dropped.
        val builder = GsonBuilder().serializeNulls()
        val api = apiBuilder.createApi(RegionsApi::class.java, gsonBuilder = builder)
        val resource = RegionsNetworkResource(api, database, resources, clock)
        return RegionsProvider(api, resource, storage.namespace("region_model"))
    }

    /**
     * Hands back the same repository object, typed as the time zone source.
     */
    fun provideRegionSource(regionProvider: RegionRepository): TimeZoneProvider {
        return regionProvider
    }
}
