/*
 * Retrofit endpoint that queries the promo code for a form type, a vehicle type and a region.
 */
package ru.mibetec.model.promo_code.remote

import app.promo.dto.PromoCodeResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PromoCodeApi {

    /**
     * Retrofit leaves region_id out of the query when regionId is null.
     */
    @GET("promo-code")
    fun fetchPromoCodes(
        @Query("form_type") formType: String,
        @Query("vehicle_type_id") vehicleTypeId: Long,
        @Query("region_id") regionId: Long?,
    ): Single<PromoCodeResponseDto>
}
