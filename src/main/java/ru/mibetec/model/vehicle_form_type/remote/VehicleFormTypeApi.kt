/*
 * Declares Retrofit endpoints returning RxJava Singles: one looks up order form types for a
 * vehicle type id, and two fetch vehicle type lists from separate paths.
 */
package ru.mibetec.model.vehicle_form_type.remote

import retrofit2.http.GET
import retrofit2.http.Query


import io.reactivex.Single

/**
 * Provides API to operate with vehicles.
 */
interface VehicleFormTypeApi {
    @GET("order-form-types")
    fun queryFormTpeForVehicle(@Query("vehicle_type_id") vehicleTypeId: Long): Single<Any>

    @GET("vehicle-types-order-form")
    fun queryVehicleTypes(): Single<VehicleFormTypesResponse>

    @GET("vehicle-types-main-page")
    fun queryVehicleTypesMainPage(): Single<VehicleFormTypesResponse>
}
