/*
 * Dagger factory that supplies an AppStartTracker by reading a Clock and a KeyValueStorage from
 * two providers and handing them to the module's create method. The static provideStartTracker can
 * be called directly without a factory instance. Both paths end in checkNotNullFromProvides, so a
 * null from the module throws instead of being injected. Nothing is cached, so each get reads both
 * providers again.
 */
package ru.mibetec.model.analytics.start_tracker;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import time.Clock;

public final class StartTrackerFactory implements Factory<AppStartTracker> {
  private final AppStartTrackerFactory module;

  private final Provider dataProvider;

  private final Provider storageProvider;

  /**
   * Only stores the module and providers; none of them is read until get is called.
   */
  public StartTrackerFactory(AppStartTrackerFactory module, Provider dataProvider,
      Provider storageProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AppStartTracker get() {
    // The first provider is cast to Clock, the second to KeyValueStorage; swapping them at wiring
    // fails at this cast.
    return provideStartTracker(module, (Clock) dataProvider.get(), (KeyValueStorage) storageProvider.get());
  }

  public static StartTrackerFactory create(AppStartTrackerFactory module,
      Provider dataProvider, Provider storageProvider) {
    return new StartTrackerFactory(module, dataProvider, storageProvider);
  }

  /**
   * Parameter order is clock first, then storage, mirroring the module's create signature.
   */
  public static AppStartTracker provideStartTracker(AppStartTrackerFactory instance, Clock data,
      KeyValueStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.create(data, storage));
  }
}
