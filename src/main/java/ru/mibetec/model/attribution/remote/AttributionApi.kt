/*
 * Declares a Retrofit call that posts an attribution request to set-client-source and returns one
 * ApiResponse as an RxJava Single.
 */
package ru.mibetec.model.attribution.remote

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single
import request.AttributionRequest
import ru.mibetec.base.model.network.ApiResponse

interface AttributionApi {
    @POST("set-client-source")
    fun submitAttribution(@Body request: AttributionRequest): Single<ApiResponse>
}
