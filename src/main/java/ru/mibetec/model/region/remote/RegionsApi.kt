/*
 * Declares the Retrofit endpoints for regions; each call returns an RxJava Single that emits one
 * parsed response or an error.
 */
package ru.mibetec.model.region.remote

import app.region.ChangeCurrentRegionRequest
import app.region.RegionResponse
import app.region.RegionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiResponse

interface RegionsApi {

    @GET("region")
    fun queryRegion(@Query("region_id") regionId: Long): Single<RegionResponse>

    @GET("config")
    fun queryRegions(): Single<RegionsResponse>

    @POST("set-region")
    fun changeCurrentRegion(@Body request: ChangeCurrentRegionRequest): Single<ApiResponse>
}
