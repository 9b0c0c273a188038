/*
 * Caches the main-page vehicle types on top of RoomNetworkResource. fetchRemote queries the API
 * and returns a plain list. saveToDatabase receives that list and replaces the stored rows.
 * loadData reads the rows back through the DAO. The cache key and the 15-minute period go to the
 * base class through getOwnerId and getUpdatePeriod.
 */
package ru.mibetec.model.vehicle_form_type.local

import io.reactivex.Single
import org.joda.time.Period
import app.model.room.ServiceRegistry
import ru.mibetec.model.vehicle_form_type.remote.VehicleTypeResponse
import ru.mibetec.model.vehicle_form_type.remote.toMainPageEntity
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.vehicle_form_type.remote.VehicleFormTypeApi
import time.Clock

internal class VehicleFormTypesForMainPageNetworkResource(
    private val api: VehicleFormTypeApi,
    private val database: ServiceRegistry,
    clock: Clock
) : RoomNetworkResource<Any?, List<VehicleTypeNewForMainPage>>(clock, database) {

    private val cacheKey = "vehicle_types_with_forms_for_main_page"

    private val refreshPeriod = Period.minutes(15)

    private val dao: MainPageVehicleFormTypeDao =
        database.getService(MainPageVehicleFormTypeDao::class.java)

    override fun getOwnerId(): String = cacheKey

    override fun getUpdatePeriod(): Period = refreshPeriod

    override fun fetchRemote(): Single<*> {
        // A response whose vehicleTypes is null becomes an empty list, so saving it clears the
        // stored rows and inserts nothing.
        return api.queryVehicleTypesMainPage()
            .map { spResponse -> spResponse.vehicleTypes ?: listOf<VehicleTypeResponse>() }
    }

    override fun saveToDatabase(data: Any?) {
        // The cast matches the list type that fetchRemote emits.
        saveData(data as List<VehicleTypeResponse>)
    }

    protected override fun loadData(): List<VehicleTypeNewForMainPage> {
        return dao.loadMainPageVehicleTypes()
    }

    protected fun saveData(response: List<VehicleTypeResponse>) {
        // Both steps run inside the block given to database.addListener.
        database.addListener {
            // Clears stored entries, then stores each response item with its position
            dao.clearMainPageVehicleTypes()
            // Each item is inserted separately and carries its list index, so the first response
            // item gets 0 and the third gets 2.
            response.forEachIndexed { index, vehicleTypeResponse ->
                dao.insertMainPageVehicleTypes(
                    listOf((vehicleTypeResponse.toMainPageEntity(index)))
                )
            }
        }
    }

}
