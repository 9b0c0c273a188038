/*
 * Dagger factory that builds a WhiteLabelPromotionControl. Its get() resolves a KeyValueStorage, a
 * FirebaseConfigProviderContract and a Clock from the three providers. It then passes them, with
 * the module, to createPromotionControl. create() only stores the providers, and nothing is
 * resolved until get() is called.
 */
package ru.mibetec.client.model.white_label;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import time.Clock;

public final class WhiteLabelConfigFactory implements Factory<WhiteLabelPromotionControl> {
  private final WhitelabelModule module;

  /**
   * Supplies the KeyValueStorage; clockProvider below supplies the Clock.
   */
  private final Provider<KeyValueStorage> storageProvider;

  /**
   * Supplies the remote config contract passed as the second argument.
   */
  private final Provider<FirebaseConfigProviderContract> remoteConfigProvider;

  private final Provider<Clock> clockProvider;

  public WhiteLabelConfigFactory(WhitelabelModule module,
      Provider<KeyValueStorage> storageProvider,
      Provider<FirebaseConfigProviderContract> remoteConfigProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WhiteLabelPromotionControl get() {
    // The providers are asked on every call, in storage, remote config, clock order, matching the
    // parameters of provideWhiteLabelConfig.
    return provideWhiteLabelConfig(module, storageProvider.get(), remoteConfigProvider.get(), clockProvider.get());
  }

  public static WhiteLabelConfigFactory create(WhitelabelModule module,
      Provider<KeyValueStorage> storageProvider,
      Provider<FirebaseConfigProviderContract> remoteConfigProvider,
      Provider<Clock> clockProvider) {
    return new WhiteLabelConfigFactory(module, storageProvider, remoteConfigProvider, clockProvider);
  }

  /**
   * The static form lets callers that already hold the three instances skip the providers.
   */
  public static WhiteLabelPromotionControl provideWhiteLabelConfig(WhitelabelModule module,
      KeyValueStorage storage, FirebaseConfigProviderContract remoteConfig, Clock clock) {
    // A null from createPromotionControl makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPromotionControl(storage, remoteConfig, clock));
  }
}
