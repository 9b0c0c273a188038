package ru.mibetec.model.vehicle_form_type.remote

import http.GetRequest
import http.QueryParam

import response.VehicleTypesResponse

import io.reactivex.Single

/**
 * Provides API to operate with vehicles.
 */
interface VehicleFormTypeApi {
    /**
     * Returns an untyped Single<Any>, so callers must interpret the response body themselves.
     */
    @GetRequest("order-form-types")
    fun queryFormTpeForVehicle(@QueryParam("vehicle_type_id") vehicleTypeId: Long): Single<Any>

    @GetRequest("vehicle-types-order-form")
    fun queryVehicleTypes(): Single<VehicleTypesResponse>

    @GetRequest("vehicle-types-main-page")
    fun queryVehicleTypesMainPage(): Single<VehicleTypesResponse>
}
