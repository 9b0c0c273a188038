/*
 * Supplies a PropertyAccessor for injection: get() takes a KeyValueStore from the held provider
 * and passes it to the static provideConfig, which builds the result with
 * RemoteConfigFactory.createFieldCustomizer. The static create and provideConfig let callers build
 * the factory or the value directly.
 */
package ru.mibetec.model.remoteconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.KeyValueStore;
import storage.PropertyAccessor;

public final class ConfigRepositoryFactory implements Factory {
  private final RemoteConfigFactory module;

  private final Provider provider;

  public ConfigRepositoryFactory(RemoteConfigFactory module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PropertyAccessor get() {
    // The raw Provider must yield a KeyValueStore, or this cast throws ClassCastException; the
    // provider is queried again on every call.
    return provideConfig(module, (KeyValueStore) provider.get());
  }

  public static ConfigRepositoryFactory create(RemoteConfigFactory module,
      Provider provider) {
    return new ConfigRepositoryFactory(module, provider);
  }

  public static PropertyAccessor provideConfig(RemoteConfigFactory module, KeyValueStore storage) {
    // Preconditions.checkNotNullFromProvides rejects a null from the module, so a module returning null fails here and
    // not later.
    return Preconditions.checkNotNullFromProvides(module.createFieldCustomizer(storage));
  }
}
