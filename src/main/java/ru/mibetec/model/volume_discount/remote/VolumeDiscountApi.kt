package ru.mibetec.model.volume_discount.remote

import aa.f_2
import discountdto.VolumeDiscountStateResponse
import io.reactivex.Single

interface VolumeDiscountApi {

    /**
     * No parameters; one request returns the whole discount state.
     */
    @f_2("volume-discount-steps")
    fun queryVolumeDiscountState(
    ): Single<VolumeDiscountStateResponse>

}
