package ru.mibetec.client.model.experiments.remote

import http.GetRequest
import experimentsremote.ExperimentsResponse
import io.reactivex.Single

/**
 * Emits the whole response; the network resource keeps only its experiments list.
 */
internal interface ExperimentsApi {

    @GetRequest("available-experiments")
    fun getAvailableExperiments(): Single<ExperimentsResponse>
}
