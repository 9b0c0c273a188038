package ru.mibetec.model.appconfig.server.remote

import http.GetRequest
import com.google.gson.JsonObject
import io.reactivex.Single

interface AppServerConfigApi {

    /**
     * One GET to the "config" endpoint, returning the raw JSON object for the caller to parse.
     */
    @GetRequest("config")
    fun queryConfig(): Single<JsonObject>
}
