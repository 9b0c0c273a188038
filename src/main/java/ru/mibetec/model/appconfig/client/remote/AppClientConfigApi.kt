/*
 * Retrofit API that fetches the client-side config once, emitted as a Single.
 */
package ru.mibetec.model.appconfig.client.remote

import io.reactivex.Single
import retrofit2.http.GET

interface AppClientConfigApi {
    @GET("client-side-config")
    fun queryConfig(): Single<AppClientConfigResponse>
}
