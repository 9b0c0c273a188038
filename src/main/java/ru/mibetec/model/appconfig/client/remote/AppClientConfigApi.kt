package ru.mibetec.model.appconfig.client.remote

import aa.f_2
import clientconfig.AppClientConfig
import io.reactivex.Single

interface AppClientConfigApi {
    /**
     * Fetches the client-side config; the result is a single reactive emission.
     */
    @f_2("client-side-config")
    fun queryConfig(): Single<AppClientConfig>
}
