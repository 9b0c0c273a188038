/*
 * Dagger factory that supplies a MibetecAnalyticsSystem from six dependencies: network,
 * attribution repository, database, clock, app config repository and key-value storage. The
 * constructor and create only store the providers. Each get call reads every provider, casts each
 * value to its expected type, and passes them to provideMibetecAnalytics. That method forwards
 * them to the module's create and rejects a null result through checkNotNullFromProvides.
 */
package ru.mibetec.model.analytics.systems.mibetec;

import app.model.room.AppDatabase;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;

import time.Clock;

/**
 * Holds no built instance, so whether callers share one analytics system depends on the scope
 * applied where this factory is wired.
 */
public final class MibetecAnalyticsSystemFactory implements Factory<MibetecAnalyticsSystem> {
  private final MibetecAnalyticsProviderFactory module;

  private final Provider networkProvider;

  private final Provider attributionRepositoryProvider;

  private final Provider appDatabaseProvider;

  private final Provider clockProvider;

  private final Provider appConfigRepositoryProvider;

  private final Provider jsonStorageProvider;

  /**
   * Each Provider is untyped, so a mismatch between a provider and its role only shows up as a
   * cast failure in get, not at construction.
   */
  public MibetecAnalyticsSystemFactory(MibetecAnalyticsProviderFactory module,
      Provider networkProvider,
      Provider attributionRepositoryProvider,
      Provider appDatabaseProvider,
      Provider clockProvider,
      Provider appConfigRepositoryProvider,
      Provider jsonStorageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.attributionRepositoryProvider = attributionRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.clockProvider = clockProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public MibetecAnalyticsSystem get() {
    // Argument order must match provideMibetecAnalytics: network, attribution, database, clock,
    // config, storage. Each cast fails with ClassCastException if a provider supplies another
    // type, and all providers are read before the module is called.
    return provideMibetecAnalytics(module, (ApiFactory) networkProvider.get(), (AttributionRepository) attributionRepositoryProvider.get(), (AppDatabase) appDatabaseProvider.get(), (Clock) clockProvider.get(), (AppConfigRepository) appConfigRepositoryProvider.get(), (KeyValueStorage) jsonStorageProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static MibetecAnalyticsSystemFactory create(
      MibetecAnalyticsProviderFactory module, Provider networkProvider,
      Provider attributionRepositoryProvider, Provider appDatabaseProvider,
      Provider clockProvider, Provider appConfigRepositoryProvider,
      Provider jsonStorageProvider) {
    return new MibetecAnalyticsSystemFactory(module, networkProvider, attributionRepositoryProvider, appDatabaseProvider, clockProvider, appConfigRepositoryProvider, jsonStorageProvider);
  }

  /**
   * Usable without a factory instance when the six dependencies are already at hand; the Clock
   * arrives under the name data and goes to the module in fourth position.
   */
  public static MibetecAnalyticsSystem provideMibetecAnalytics(
      MibetecAnalyticsProviderFactory instance, ApiFactory network,
      AttributionRepository attributionRepository, AppDatabase appDatabase, Clock data,
      AppConfigRepository appConfigRepository, KeyValueStorage jsonStorage) {
    // A null from the module's create throws here rather than being handed to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.create(network, attributionRepository, appDatabase, data, appConfigRepository, jsonStorage));
  }
}
