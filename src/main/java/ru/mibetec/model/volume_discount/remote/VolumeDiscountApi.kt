/*
 * Retrofit GET to volume-discount-steps, emitting one VolumeDiscountStateResponse through an Rx
 * Single.
 */
package ru.mibetec.model.volume_discount.remote

import retrofit2.http.GET
import remote.VolumeDiscountStateResponse
import io.reactivex.Single

interface VolumeDiscountApi {

    @GET("volume-discount-steps")
    fun queryVolumeDiscountState(
    ): Single<VolumeDiscountStateResponse>

}
