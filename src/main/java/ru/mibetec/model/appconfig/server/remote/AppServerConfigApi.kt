/*
 * Retrofit endpoint that fetches the server config as an untyped Gson JSON object inside a Single.
 */
package ru.mibetec.model.appconfig.server.remote

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET

interface AppServerConfigApi {

    @GET("config")
    fun queryConfig(): Single<JsonObject>
}
