/*
 * Supplies a KeyValueStore: get() fetches a KeyValueStorage from its provider and passes it to the
 * static provideStorage, which delegates to RemoteConfigFactory.createFieldStorage and rejects a
 * null through Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.model.remoteconfig;

import com.talledor.base.jsonstorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.KeyValueStore;

/**
 * Wraps a KeyValueStorage into a KeyValueStore through the module; each get() call asks the module
 * again rather than caching.
 */
public final class ConfigStorageFactory implements Factory {
  private final RemoteConfigFactory module;

  private final Provider provider;

  public ConfigStorageFactory(RemoteConfigFactory module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public KeyValueStore get() {
    // The provider must yield a KeyValueStorage, or this cast throws ClassCastException.
    return provideStorage(module, (KeyValueStorage) provider.get());
  }

  public static ConfigStorageFactory create(RemoteConfigFactory module,
      Provider provider) {
    return new ConfigStorageFactory(module, provider);
  }

  public static KeyValueStore provideStorage(RemoteConfigFactory module,
      KeyValueStorage jsonStorage) {
    return Preconditions.checkNotNullFromProvides(module.createFieldStorage(jsonStorage));
  }
}
