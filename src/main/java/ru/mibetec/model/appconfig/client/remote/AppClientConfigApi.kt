package ru.mibetec.model.appconfig.client.remote

import aa.f_2
import clientconfig.AppClientConfig
import io.reactivex.x_2

interface AppClientConfigApi {
    /**
     * Fetches the client-side config; the result is a single reactive emission.
     */
    @f_2("client-side-config")
    fun queryConfig(): x_2<AppClientConfig>
}
