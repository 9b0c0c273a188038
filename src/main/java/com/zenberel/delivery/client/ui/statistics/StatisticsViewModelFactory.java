/*
 * Dagger factory for StatisticsViewModel. On each get() it resolves the fragment and five services
 * from their providers and hands them to StatisticsPresentationModule.createViewModel. Nothing is
 * cached, so every get() builds a new view model.
 */
package com.zenberel.delivery.client.ui.statistics;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.model.statistics.StatisticsProvider;

import strings.StringProvider;

public final class StatisticsViewModelFactory implements Factory {
  /**
   * Supplies createViewModel, the method that actually builds the view model.
   */
  private final StatisticsPresentationModule module;

  /**
   * Providers are raw, so get() casts each result. A binding of the wrong type fails with
   * ClassCastException only when get() runs.
   */
  private final Provider fragmentProvider;

  private final Provider statisticsProvider;

  private final Provider currencyFormatProvider;

  private final Provider dateFormatterProvider;

  private final Provider countryProvider;

  private final Provider stringProvider;

  public StatisticsViewModelFactory(StatisticsPresentationModule module,
      Provider fragmentProvider, Provider statisticsProvider,
      Provider currencyFormatProvider, Provider dateFormatterProvider,
      Provider countryProvider, Provider stringProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.statisticsProvider = statisticsProvider;
    this.currencyFormatProvider = currencyFormatProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.countryProvider = countryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Static equivalent of the constructor; it performs no checks on its arguments.
   */
  public static StatisticsViewModelFactory create(StatisticsPresentationModule module,
      Provider fragmentProvider, Provider statisticsProvider,
      Provider currencyFormatProvider, Provider dateFormatterProvider,
      Provider countryProvider, Provider stringProvider) {
    return new StatisticsViewModelFactory(module, fragmentProvider, statisticsProvider, currencyFormatProvider, dateFormatterProvider, countryProvider, stringProvider);
  }

  /**
   * Callable without a factory instance. checkNotNullFromProvides throws NullPointerException if
   * createViewModel returns null.
   */
  public static StatisticsViewModel provideStatisticsViewModel(StatisticsPresentationModule instance,
      StatisticsFragment fragment, StatisticsProvider statisticsProvider,
      CurrencyFormatProvider currencyFormatProvider,
      DateFormatterContract dateFormatterProvider, CountryProviderContract countryProvider,
      StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(fragment, statisticsProvider, currencyFormatProvider, dateFormatterProvider, countryProvider, stringProvider));
  }

  @Override
  public StatisticsViewModel get() {
    // Resolves all six providers in argument order on every call and invokes createViewModel
    // again.
    return provideStatisticsViewModel(module, (StatisticsFragment) fragmentProvider.get(), (StatisticsProvider) statisticsProvider.get(), (CurrencyFormatProvider) currencyFormatProvider.get(), (DateFormatterContract) dateFormatterProvider.get(), (CountryProviderContract) countryProvider.get(), (StringProvider) stringProvider.get());
  }
}
