package ru.mibetec.model.statistics

import io.reactivex.Single
import ru.mibetec.model.statistics.remote.StatisticsApi
import statistics.dto.StatisticsMapper
import statisticsmodel.StatisticsSummary

/**
 * Provides user statistics
 */
class StatisticsProvider(private val api: StatisticsApi) {

    /**
     * Loads statistics
     */
    fun loadStatistics(): Single<StatisticsSummary> {
        // No scheduler is set here, so mapping runs wherever the API result arrives.
        return api.queryStatistics()
            .map(StatisticsMapper::toStatistics)
    }

}
