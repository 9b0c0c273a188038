/*
 * Declares Retrofit POST endpoints for analytics events, form openings and push delivery status
 * updates. Each sends its request object as the body and returns an RxJava Single of ApiResponse,
 * so the call runs only when subscribed.
 */
package ru.mibetec.model.analytics.systems.mibetec.remote

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

import app.model.request.EventRequest
import app.model.request.FormOpeningRequest
import app.model.request.UpdatePushDeliveryStatusRequest

import ru.mibetec.base.model.network.ApiResponse

interface MibetecAnalyticsApi {

    @POST("analytics")
    fun logEvent(@Body request: EventRequest): Single<ApiResponse>

    @POST("write-analytics")
    fun logFormOpening(@Body request: FormOpeningRequest): Single<ApiResponse>

    @POST("update-push-delivery-status")
    fun updatePushDeliveryStatus(@Body request: UpdatePushDeliveryStatusRequest): Single<ApiResponse>
}
