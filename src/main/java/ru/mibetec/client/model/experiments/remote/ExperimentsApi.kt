/*
 * Retrofit endpoint that delivers the available experiments as one response object, emitted once.
 */
package ru.mibetec.client.model.experiments.remote

import io.reactivex.Single
import retrofit2.http.GET

interface ExperimentsApi {

    @GET("available-experiments")
    fun getAvailableExperiments(): Single<ExperimentsResponse>
}
