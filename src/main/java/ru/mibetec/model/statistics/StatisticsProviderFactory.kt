/*
 * Builds a StatisticsProvider around a StatisticsApi created by the given ApiFactory, and each
 * call returns a new provider.
 */
package ru.mibetec.model.statistics

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.statistics.remote.StatisticsApi

class StatisticsProviderFactory {

    fun createStatisticsProvider(apiBuilder: ApiFactory): StatisticsProvider {
        return StatisticsProvider(apiBuilder.createApi(StatisticsApi::class.java))
    }

}
