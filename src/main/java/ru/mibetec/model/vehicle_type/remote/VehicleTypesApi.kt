package ru.mibetec.model.vehicle_type.remote

import aa.f_2
import io.reactivex.Single
import vehicle.dto.VehicleTypesResponse

interface VehicleTypesApi {

    /**
     * The response wraps the list; fetchRemote unwraps vehicleTypes.
     */
    @f_2("vehicle-types")
    fun queryVehicleTypes(): Single<VehicleTypesResponse>
}
