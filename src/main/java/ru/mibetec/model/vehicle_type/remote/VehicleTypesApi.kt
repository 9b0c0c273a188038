/*
 * Retrofit GET to vehicle-types, emitting one VehicleTypesResponse through an Rx Single.
 */
package ru.mibetec.model.vehicle_type.remote

import retrofit2.http.GET
import io.reactivex.Single
import vehicle.dto.VehicleTypesResponse

interface VehicleTypesApi {

    @GET("vehicle-types")
    fun queryVehicleTypes(): Single<VehicleTypesResponse>
}
