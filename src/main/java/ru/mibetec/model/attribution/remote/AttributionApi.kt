package ru.mibetec.model.attribution.remote

import aa.o_2
import io.reactivex.Single
import request.AttributionRequest
import ru.mibetec.base.model.network.ApiResponse

interface AttributionApi {
    /**
     * Posts the request body to the set-client-source endpoint.
     */
    @o_2("set-client-source")
    fun submitAttribution(@aa.a_2 request: AttributionRequest): Single<ApiResponse>
}
