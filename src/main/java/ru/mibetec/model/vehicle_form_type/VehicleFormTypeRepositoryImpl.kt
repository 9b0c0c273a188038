/*
 * Builds a single Retrofit-style API client with a Gson builder that serializes nulls, and hands
 * that one client to two network resources: one for the full vehicle-type list, which also gets
 * the app resources, and one for the main-page list. The constructor parameters are only used
 * while wiring these in init. getPrimaryResource and getSecondaryResource return those same two
 * instances on every call.
 */
package ru.mibetec.model.vehicle_form_type

import com.google.gson.GsonBuilder
import app.model.room.ServiceRegistry
import app.translations.AppResources
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.vehicle_form_type.local.VehicleFormTypesForMainPageNetworkResource
import ru.mibetec.model.vehicle_form_type.local.VehicleFormTypesNetworkResource
import ru.mibetec.model.vehicle_form_type.remote.VehicleFormTypeApi
import time.Clock

internal class VehicleFormTypeRepositoryImpl(
    apiBuilder: ApiFactory,
    database: ServiceRegistry,
    resources: AppResources,
    clock: Clock
) : VehicleFormTypeSource {

    private val api: VehicleFormTypeApi
    private val vehicleTypesResource: NetworkResource
    private val mainPageResource: NetworkResource


    init {
        // With serializeNulls, null fields go into the JSON as explicit nulls rather than being
        // left out.
        val builderVehicleType = GsonBuilder().serializeNulls()
        api = apiBuilder.createApi(VehicleFormTypeApi::class.java, gsonBuilder = builderVehicleType)
        vehicleTypesResource = VehicleFormTypesNetworkResource(api, database, resources, clock)
        mainPageResource = VehicleFormTypesForMainPageNetworkResource(api, database, clock)
    }

    override fun getPrimaryResource(): NetworkResource {
        return vehicleTypesResource
    }

    override fun getSecondaryResource(): NetworkResource {
        return mainPageResource
    }

}
