/*
 * Retrofit declaration of the GET order-stats request, whose StatisticsDto reply
 * StatisticsProvider maps to domain statistics.
 */
package ru.mibetec.model.statistics.remote

import io.reactivex.Single
import retrofit2.http.GET
import statistics.dto.StatisticsDto

interface StatisticsApi {

    /**
     * [GET] /order-stats
     *
     * Request user statistics
     */
    @GET("order-stats")
    fun queryStatistics(): Single<StatisticsDto>

}
