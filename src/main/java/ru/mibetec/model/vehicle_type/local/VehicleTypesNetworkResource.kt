/*
 * Keeps vehicle types in a Room-backed cache that the base resource refreshes from the API,
 * reporting a fixed owner id and a 15-minute update period. Fetched DTOs go to saveToDatabase,
 * which replaces every stored row. loadData rebuilds the two-level tree from the DAO. When the DAO
 * returns null or an empty list, a list parsed once from a bundled raw JSON resource is served
 * instead.
 */
package ru.mibetec.model.vehicle_type.local

import com.google.gson.GsonBuilder
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.vehicle_type.VehicleTypeRawResources
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi
import app.model.room.ServiceRegistry
import time.Clock
import app.translations.AppResources
import vehicle.dto.VehicleTypeDto
import vehicle.dto.VehicleTypesResponse

class VehicleTypesNetworkResource(
    private val api: VehicleTypesApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    clock: Clock
) : RoomNetworkResource<List<VehicleTypeDto>, List<VehicleType>>(clock, database) {

    /**
     * Single owner id, so all vehicle types share one cache entry.
     */
    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(15)
    private val vehicleTypeDao: VehicleTypeDao = database.getService(VehicleTypeDao::class.java)

    // Bundled vehicle types, used when the database holds none
    private val cachedVehicleTypes by lazy {
        val vehiclesJson = resources.readRawResource(VehicleTypeRawResources.VEHICLE_TYPES)
        val gson = GsonBuilder().create()
        val vehicleTypesWrapper = gson.fromJson(vehiclesJson, VehicleTypesResponse::class.java)

        // Throws if the bundled JSON lacks a top-level list; only one level of children is read,
        // each tagged with its parent's id.
        vehicleTypesWrapper.vehicleTypes!!.map {
            val type = VehicleType(it)
            it.vehicleTypes?.let { children ->
                type.subTypes = children.map { vt -> VehicleType(vt, type.vehicleTypeId) }
            }
            type
        }
    }

    @JvmName("bundledVehicleTypes")
    private fun getCachedVehicleTypes(): List<VehicleType> {
        return cachedVehicleTypes
    }

    override fun fetchRemote(): Single<List<VehicleTypeDto>> {
        // A response without the list makes the Single fail with a NullPointerException.
        return api.queryVehicleTypes().map { it.vehicleTypes!! }
    }

    override fun getOwnerId(): String {
        return cacheKey
    }

    override fun getUpdatePeriod(): Period {
        return refreshPeriod
    }

    override fun saveToDatabase(data: List<VehicleTypeDto>) {
        saveVehicleTypes(data)
    }

    override fun loadData(): List<VehicleType>? {
        val vehicles = vehicleTypeDao.getRootVehicleTypes()
        if (vehicles != null) {
            // The map result is unused; apply sets subTypes on each root in place, with one DAO
            // query per root.
            vehicles.map { it.apply { it.subTypes = vehicleTypeDao.getChildren(it.vehicleTypeId) } }
            if (vehicles.isNotEmpty()) {
                return vehicles
            }
        }
        return getCachedVehicleTypes()
    }

    protected fun saveVehicleTypes(response: List<VehicleTypeDto>) {
        database.addListener {
            vehicleTypeDao.deleteAll()
            response.forEach {
                // The parent is inserted first so that the id its insert returns can link the
                // children.
                val rootId = vehicleTypeDao.insert(VehicleType(it))
                it.vehicleTypes?.let { children ->
                    vehicleTypeDao.insertAll(children.map { child -> VehicleType(child, rootId) })
                }
            }
        }
    }
}
