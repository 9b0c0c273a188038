/*
 * Retrofit endpoint that fetches the available form types as one RxJava Single.
 */
package ru.mibetec.model.tariff_details.remote

import retrofit2.http.GET
import app.tariff.dto.SyveViaResponse
import io.reactivex.Single

interface SyveViaApi {
    @GET("available-form-types")
    fun fetchSyveVia(): Single<SyveViaResponse>
}
