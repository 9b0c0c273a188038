/*
 * Supplies a FirebaseConfigProviderContract built from two inputs: get() pulls a KeyValueStorage
 * and a PropertyAccessor from separate providers and passes both to the static
 * provideFirebaseConfigProvider. That method delegates to
 * RemoteConfigFactory.createConfigProvider.
 */
package ru.mibetec.model.remoteconfig;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.PropertyAccessor;

public final class FirebaseConfigProviderFactory implements Factory {
  private final RemoteConfigFactory module;

  private final Provider storageProvider;

  private final Provider configProvider;

  public FirebaseConfigProviderFactory(RemoteConfigFactory module,
      Provider storageProvider, Provider configProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseConfigProviderContract get() {
    // Arguments are evaluated left to right, so the storage provider is queried before the config
    // provider; either cast throws ClassCastException if its provider yields another type.
    return provideFirebaseConfigProvider(module, (KeyValueStorage) storageProvider.get(), (PropertyAccessor) configProvider.get());
  }

  public static FirebaseConfigProviderFactory create(RemoteConfigFactory module,
      Provider storageProvider, Provider configProvider) {
    return new FirebaseConfigProviderFactory(module, storageProvider, configProvider);
  }

  public static FirebaseConfigProviderContract provideFirebaseConfigProvider(
      RemoteConfigFactory module, KeyValueStorage storage, PropertyAccessor config) {
    // A null from createConfigProvider fails here with NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.createConfigProvider(storage, config));
  }
}
