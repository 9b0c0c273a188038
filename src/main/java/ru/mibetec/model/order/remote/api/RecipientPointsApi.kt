/*
 * Reads recipient points from a single endpoint, either as a page selected by offset and count or
 * as one point selected by point_id, and both return a RecipientPointsPage Single.
 */
package ru.mibetec.model.order.remote.api

import orderresponses.RecipientPointsPage

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single

interface RecipientPointsApi {
    @GET("recipient-points")
    fun getRecipientPoints(
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<RecipientPointsPage>

    @GET("recipient-points")
    fun getRecipientPoint(
        @Query("point_id") id: Long
    ): Single<RecipientPointsPage>
}
