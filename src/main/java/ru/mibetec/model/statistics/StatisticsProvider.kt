/*
 * Fetches order statistics through StatisticsApi and maps each StatisticsDto to the domain
 * Statistics with toStatistics, without caching, so each subscription requests fresh data.
 */
package ru.mibetec.model.statistics

import io.reactivex.Single
import ru.mibetec.model.statistics.remote.StatisticsApi
import statistics.domain.Statistics
import statistics.dto.StatisticsDto
import statistics.dto.toStatistics

/**
 * Provides user statistics
 */
class StatisticsProvider(private val api: StatisticsApi) {

    /**
     * Loads statistics
     */
    fun loadStatistics(): Single<Statistics> {
        return api.queryStatistics()
            .map(StatisticsDto::toStatistics)
    }

}
