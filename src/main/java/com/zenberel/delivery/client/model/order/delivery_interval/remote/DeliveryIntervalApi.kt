/*
 * Retrofit interface for a GET request of delivery intervals, sending the date and form type as
 * query parameters and returning one RxJava Single response.
 */
package com.zenberel.delivery.client.model.order.delivery_interval.remote

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single
import response.DeliveryIntervalResponse

interface DeliveryIntervalApi {
    @GET("delivery-intervals")
    fun queryIntervals(
        @Query("date") date: String,
        @Query("form_type") formType: String
    ): Single<DeliveryIntervalResponse>
}
