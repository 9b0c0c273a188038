/*
 * Supplies the statistics view model for a fragment through ViewModelCache, using the fragment's
 * uniqueId as the key. The provider, formatters, country provider and strings are passed to the
 * view model's constructor inside the creation lambda.
 */
package com.zenberel.delivery.client.ui.statistics

import app.viewmodel.ViewModelCache
import currency.input.CurrencyFormatProvider
import di.BaseFactory
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.statistics.StatisticsProvider
import strings.StringProvider

/**
 * Creates the statistics view model for the fragment.
 */
class StatisticsPresentationModule : BaseFactory() {

    fun createViewModel(
        fragment: StatisticsFragment,
        statisticsProvider: StatisticsProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        dateFormatter: DateFormatterContract,
        countryProvider: CountryProviderContract,
        strings: StringProvider
    ): StatisticsViewModel {
        // The lambda receives every dependency, but the view model is keyed only by the fragment's
        // uniqueId.
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            StatisticsViewModel(statisticsProvider, currencyFormatProvider, dateFormatter, countryProvider, strings)
        }
    }
}
