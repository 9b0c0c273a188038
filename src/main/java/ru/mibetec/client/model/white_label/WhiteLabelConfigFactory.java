package ru.mibetec.client.model.white_label;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import time.Clock;

/**
 * Dagger factory for WhiteLabelPromotionControl, built from JSON storage, remote config and a
 * clock.
 */
public final class WhiteLabelConfigFactory implements Factory<WhiteLabelPromotionControl> {
  private final WhitelabelModule module;

  /**
   * Despite its name this provider supplies KeyValueStorage, and schedulerProvider below supplies a
   * Clock.
   */
  private final Provider<KeyValueStorage> networkProvider;

  private final Provider<FirebaseConfigProviderContract> remoteConfigProvider;

  private final Provider<Clock> schedulerProvider;

  public WhiteLabelConfigFactory(WhitelabelModule module,
      Provider<KeyValueStorage> networkProvider,
      Provider<FirebaseConfigProviderContract> remoteConfigProvider,
      Provider<Clock> schedulerProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WhiteLabelPromotionControl get() {
    // Argument order must match provideWhiteLabelConfig: storage, remote config, clock.
    return provideWhiteLabelConfig(module, networkProvider.get(), remoteConfigProvider.get(), schedulerProvider.get());
  }

  public static WhiteLabelConfigFactory create(WhitelabelModule module,
      Provider<KeyValueStorage> networkProvider,
      Provider<FirebaseConfigProviderContract> remoteConfigProvider,
      Provider<Clock> schedulerProvider) {
    return new WhiteLabelConfigFactory(module, networkProvider, remoteConfigProvider, schedulerProvider);
  }

  public static WhiteLabelPromotionControl provideWhiteLabelConfig(WhitelabelModule module,
      KeyValueStorage jsonStorage2, FirebaseConfigProviderContract remoteConfig, Clock clock) {
    // A null result from createPromotionControl is rejected here rather than passed on.
    return Preconditions.checkNotNullFromProvides(module.createPromotionControl(jsonStorage2, remoteConfig, clock));
  }
}
