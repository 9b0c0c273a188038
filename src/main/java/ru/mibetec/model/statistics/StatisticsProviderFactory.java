/*
 * Supplies a StatisticsProvider: get() takes an ApiFactory from the network provider and passes it
 * to the static provideStatisticsProvider, which has StatisticsProviderCreator.create build it and
 * rejects a null result.
 */
package ru.mibetec.model.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class StatisticsProviderFactory implements Factory {
  private final StatisticsProviderCreator module;

  private final Provider networkProvider;

  public StatisticsProviderFactory(StatisticsProviderCreator module,
      Provider networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public StatisticsProvider get() {
    // The provider must yield an ApiFactory, or this cast throws ClassCastException.
    return provideStatisticsProvider(module, (ApiFactory) networkProvider.get());
  }

  public static StatisticsProviderFactory create(StatisticsProviderCreator module,
      Provider networkProvider) {
    return new StatisticsProviderFactory(module, networkProvider);
  }

  public static StatisticsProvider provideStatisticsProvider(StatisticsProviderCreator module,
      ApiFactory networkProvider) {
    return Preconditions.checkNotNullFromProvides(module.create(networkProvider));
  }
}
