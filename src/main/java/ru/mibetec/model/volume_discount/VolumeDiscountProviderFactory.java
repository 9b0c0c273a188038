/*
 * Supplies a VolumeDiscountProvider for dependency injection by passing an ApiFactory, an
 * AppDatabase and a Clock to the module's createProvider. The constructor and create only store
 * the module and the three providers. Each get() resolves those providers and calls the static
 * provide method, which does the real work and can also be called without a factory instance. If
 * the module returns null, that method throws instead of passing the null on.
 */
package ru.mibetec.model.volume_discount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppDatabase;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import time.Clock;

public final class VolumeDiscountProviderFactory implements Factory {
  private final VolumeDiscountProviderModule module;

  /**
   * This provider is raw, so its value is only checked when get() casts it to ApiFactory; a value
   * of another type fails there with ClassCastException.
   */
  private final Provider apiFactory;

  private final Provider appDatabase;

  private final Provider clock;

  public VolumeDiscountProviderFactory(
      VolumeDiscountProviderModule module,
      Provider apiFactory,
      Provider appDatabase,
      Provider clock) {
    this.module = module;
    this.apiFactory = apiFactory;
    this.appDatabase = appDatabase;
    this.clock = clock;
  }

  public static VolumeDiscountProviderFactory create(VolumeDiscountProviderModule module,
      Provider apiFactory,
      Provider appDatabase, Provider clock) {
    return new VolumeDiscountProviderFactory(module, apiFactory, appDatabase, clock);
  }

  public static VolumeDiscountProvider provideVolumeDiscountProvider(VolumeDiscountProviderModule instance,
      ApiFactory apiFactory, AppDatabase appDatabase, Clock clock) {
    return Preconditions.checkNotNullFromProvides(
        instance.createProvider(apiFactory, appDatabase, clock));
  }

  @Override
  public VolumeDiscountProvider get() {
    // Each call asks all three providers again and calls the module's createProvider again.
    return provideVolumeDiscountProvider(module, (ApiFactory) apiFactory.get(),
        (AppDatabase) appDatabase.get(), (Clock) clock.get());
  }
}
