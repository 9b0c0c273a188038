/*
 * Retrofit endpoints for order rating: one fetches the reason types for a rating value, and the
 * other posts the chosen rating.
 */
package ru.mibetec.model.rateorder.remote

import ratingremote.RatingGroundTypesResponse
import ratingremote.SubmitRateOrderRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RateOrderApi {
    @GET("rating-ground-types")
    fun fetchRatingGroundTypes(
        @Query("rating") rating: Int,
    ): Single<RatingGroundTypesResponse>

    /**
     * It returns a Completable, so any response body is ignored and only success or failure
     * reaches the caller.
     */
    @POST("rate-order")
    fun submitOrderRating(@Body body: SubmitRateOrderRequest): Completable
}
